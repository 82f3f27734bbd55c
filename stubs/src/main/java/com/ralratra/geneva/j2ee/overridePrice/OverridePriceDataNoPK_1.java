package com.ralratra.geneva.j2ee.overridePrice;

/**
 * Stand-in for the billing platform's price override of a product instance, as it is added: the
 * period and, per charge type, a modifier type and number. Dates are epoch milliseconds;
 * Long.MIN_VALUE / Integer.MIN_VALUE mean no value.
 */
public class OverridePriceDataNoPK_1 {

    private long startDat = Long.MIN_VALUE;
    private long endDatNbl = Long.MIN_VALUE;
    private String notesTxt;
    private int oneOffModTypeIdNbl = Integer.MIN_VALUE;
    private long oneOffNumberNbl = Long.MIN_VALUE;
    private int reactModTypeIdNbl = Integer.MIN_VALUE;
    private long reactNumberNbl = Long.MIN_VALUE;
    private int recurringModTypeIdNbl = Integer.MIN_VALUE;
    private long recurringNumberNbl = Long.MIN_VALUE;
    private int suspRecurModTypeIdNbl = Integer.MIN_VALUE;
    private long suspRecurNumberNbl = Long.MIN_VALUE;
    private int suspensionModTypeIdNbl = Integer.MIN_VALUE;
    private long suspensionNumberNbl = Long.MIN_VALUE;
    private int terminationModTypeIdNbl = Integer.MIN_VALUE;
    private long terminationNumberNbl = Long.MIN_VALUE;

    public long getStartDat() {
        return startDat;
    }

    public void setStartDat(long startDat) {
        this.startDat = startDat;
    }

    public long getEndDatNbl() {
        return endDatNbl;
    }

    public void setEndDatNbl(long endDatNbl) {
        this.endDatNbl = endDatNbl;
    }

    public String getNotesTxt() {
        return notesTxt;
    }

    public void setNotesTxt(String notesTxt) {
        this.notesTxt = notesTxt;
    }

    public int getOneOffModTypeIdNbl() {
        return oneOffModTypeIdNbl;
    }

    public void setOneOffModTypeIdNbl(int oneOffModTypeIdNbl) {
        this.oneOffModTypeIdNbl = oneOffModTypeIdNbl;
    }

    public long getOneOffNumberNbl() {
        return oneOffNumberNbl;
    }

    public void setOneOffNumberNbl(long oneOffNumberNbl) {
        this.oneOffNumberNbl = oneOffNumberNbl;
    }

    public int getReactModTypeIdNbl() {
        return reactModTypeIdNbl;
    }

    public void setReactModTypeIdNbl(int reactModTypeIdNbl) {
        this.reactModTypeIdNbl = reactModTypeIdNbl;
    }

    public long getReactNumberNbl() {
        return reactNumberNbl;
    }

    public void setReactNumberNbl(long reactNumberNbl) {
        this.reactNumberNbl = reactNumberNbl;
    }

    public int getRecurringModTypeIdNbl() {
        return recurringModTypeIdNbl;
    }

    public void setRecurringModTypeIdNbl(int recurringModTypeIdNbl) {
        this.recurringModTypeIdNbl = recurringModTypeIdNbl;
    }

    public long getRecurringNumberNbl() {
        return recurringNumberNbl;
    }

    public void setRecurringNumberNbl(long recurringNumberNbl) {
        this.recurringNumberNbl = recurringNumberNbl;
    }

    public int getSuspRecurModTypeIdNbl() {
        return suspRecurModTypeIdNbl;
    }

    public void setSuspRecurModTypeIdNbl(int suspRecurModTypeIdNbl) {
        this.suspRecurModTypeIdNbl = suspRecurModTypeIdNbl;
    }

    public long getSuspRecurNumberNbl() {
        return suspRecurNumberNbl;
    }

    public void setSuspRecurNumberNbl(long suspRecurNumberNbl) {
        this.suspRecurNumberNbl = suspRecurNumberNbl;
    }

    public int getSuspensionModTypeIdNbl() {
        return suspensionModTypeIdNbl;
    }

    public void setSuspensionModTypeIdNbl(int suspensionModTypeIdNbl) {
        this.suspensionModTypeIdNbl = suspensionModTypeIdNbl;
    }

    public long getSuspensionNumberNbl() {
        return suspensionNumberNbl;
    }

    public void setSuspensionNumberNbl(long suspensionNumberNbl) {
        this.suspensionNumberNbl = suspensionNumberNbl;
    }

    public int getTerminationModTypeIdNbl() {
        return terminationModTypeIdNbl;
    }

    public void setTerminationModTypeIdNbl(int terminationModTypeIdNbl) {
        this.terminationModTypeIdNbl = terminationModTypeIdNbl;
    }

    public long getTerminationNumberNbl() {
        return terminationNumberNbl;
    }

    public void setTerminationNumberNbl(long terminationNumberNbl) {
        this.terminationNumberNbl = terminationNumberNbl;
    }
}
