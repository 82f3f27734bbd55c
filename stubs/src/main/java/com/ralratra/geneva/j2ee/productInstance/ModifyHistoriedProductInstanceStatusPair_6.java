package com.ralratra.geneva.j2ee.productInstance;

/**
 * Stand-in for the billing platform's change of a product instance status: old and new side; a null
 * old side inserts.
 */
public class ModifyHistoriedProductInstanceStatusPair_6 {

    private ModifyHistoriedProductInstanceStatus_6 oldModifyHistoriedProductInstanceStatus;
    private ModifyHistoriedProductInstanceStatus_6 newModifyHistoriedProductInstanceStatus;
    private Boolean earlyTermSurchargeBoo;
    private boolean applyToProductHierarchyBoo;

    public ModifyHistoriedProductInstanceStatusPair_6() {
    }

    public ModifyHistoriedProductInstanceStatusPair_6(
            ModifyHistoriedProductInstanceStatus_6 oldModifyHistoriedProductInstanceStatus,
            ModifyHistoriedProductInstanceStatus_6 newModifyHistoriedProductInstanceStatus,
            Boolean earlyTermSurchargeBoo, boolean applyToProductHierarchyBoo) {
        this.oldModifyHistoriedProductInstanceStatus = oldModifyHistoriedProductInstanceStatus;
        this.newModifyHistoriedProductInstanceStatus = newModifyHistoriedProductInstanceStatus;
        this.earlyTermSurchargeBoo = earlyTermSurchargeBoo;
        this.applyToProductHierarchyBoo = applyToProductHierarchyBoo;
    }

    public ModifyHistoriedProductInstanceStatus_6 getOldModifyHistoriedProductInstanceStatus() {
        return oldModifyHistoriedProductInstanceStatus;
    }

    public ModifyHistoriedProductInstanceStatus_6 getNewModifyHistoriedProductInstanceStatus() {
        return newModifyHistoriedProductInstanceStatus;
    }

    public void setNewModifyHistoriedProductInstanceStatus(ModifyHistoriedProductInstanceStatus_6 newModifyHistoriedProductInstanceStatus) {
        this.newModifyHistoriedProductInstanceStatus = newModifyHistoriedProductInstanceStatus;
    }

    public void setEarlyTermSurchargeBoo(Boolean earlyTermSurchargeBoo) {
        this.earlyTermSurchargeBoo = earlyTermSurchargeBoo;
    }

    public boolean getApplyToProductHierarchyBoo() {
        return applyToProductHierarchyBoo;
    }

    public void setApplyToProductHierarchyBoo(boolean applyToProductHierarchyBoo) {
        this.applyToProductHierarchyBoo = applyToProductHierarchyBoo;
    }
}
