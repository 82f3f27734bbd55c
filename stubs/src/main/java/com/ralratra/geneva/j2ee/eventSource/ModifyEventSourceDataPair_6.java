package com.ralratra.geneva.j2ee.eventSource;

/**
 * Stand-in for the billing platform's change of one event source: old and new side; a null old side
 * adds the new one.
 */
public class ModifyEventSourceDataPair_6 {

    private ModifyEventSourceData_6 oldModifyEventSourceData;
    private ModifyEventSourceData_6 newModifyEventSourceData;

    public ModifyEventSourceDataPair_6(ModifyEventSourceData_6 oldModifyEventSourceData,
            ModifyEventSourceData_6 newModifyEventSourceData) {
        this.oldModifyEventSourceData = oldModifyEventSourceData;
        this.newModifyEventSourceData = newModifyEventSourceData;
    }

    public ModifyEventSourceData_6 getOldModifyEventSourceData() {
        return oldModifyEventSourceData;
    }

    public ModifyEventSourceData_6 getNewModifyEventSourceData() {
        return newModifyEventSourceData;
    }
}
