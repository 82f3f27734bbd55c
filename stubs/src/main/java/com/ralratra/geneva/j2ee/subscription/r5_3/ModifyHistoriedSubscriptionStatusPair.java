package com.ralratra.geneva.j2ee.subscription.r5_3;

/**
 * Stand-in for the billing platform's change of a subscription status: old and new side; a null old
 * side inserts.
 */
public class ModifyHistoriedSubscriptionStatusPair {

    private ModifyHistoriedSubscriptionStatus oldModifyHistoriedSubscriptionStatus;
    private ModifyHistoriedSubscriptionStatus newModifyHistoriedSubscriptionStatus;
    private boolean earlyTermSurchargeBoo;
    private boolean applyToSubscriptionHierarchyBoo;

    public ModifyHistoriedSubscriptionStatus getOldModifyHistoriedSubscriptionStatus() {
        return oldModifyHistoriedSubscriptionStatus;
    }

    public void setOldModifyHistoriedSubscriptionStatus(ModifyHistoriedSubscriptionStatus oldModifyHistoriedSubscriptionStatus) {
        this.oldModifyHistoriedSubscriptionStatus = oldModifyHistoriedSubscriptionStatus;
    }

    public ModifyHistoriedSubscriptionStatus getNewModifyHistoriedSubscriptionStatus() {
        return newModifyHistoriedSubscriptionStatus;
    }

    public void setNewModifyHistoriedSubscriptionStatus(ModifyHistoriedSubscriptionStatus newModifyHistoriedSubscriptionStatus) {
        this.newModifyHistoriedSubscriptionStatus = newModifyHistoriedSubscriptionStatus;
    }

    public void setEarlyTermSurchargeBoo(boolean earlyTermSurchargeBoo) {
        this.earlyTermSurchargeBoo = earlyTermSurchargeBoo;
    }

    public boolean getApplyToSubscriptionHierarchyBoo() {
        return applyToSubscriptionHierarchyBoo;
    }

    public void setApplyToSubscriptionHierarchyBoo(boolean applyToSubscriptionHierarchyBoo) {
        this.applyToSubscriptionHierarchyBoo = applyToSubscriptionHierarchyBoo;
    }
}
