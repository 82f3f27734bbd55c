/*
 * Array holder that Axis serializes as the list of account attribute history entries; its items
 * are exposed as property a.
 */
package com.ralratra.custom.geneva.j2ee.accountService;

import com.ralratra.intrface.iml.axis.encoding.ser.AxisBaseArrayType;

public class ArrayOfAccountAttributeHistoryData implements AxisBaseArrayType {

	private AccountAttributeHistoryData[] items;

	public ArrayOfAccountAttributeHistoryData () {
	}

    /**
     * The argument must be an AccountAttributeHistoryData array or null; anything else throws
     * ClassCastException.
     */
    public ArrayOfAccountAttributeHistoryData (Object array) {
        items = (AccountAttributeHistoryData [])array;
    }

	public AccountAttributeHistoryData[] getA() {
		return items;
	}

	public void setA(AccountAttributeHistoryData[] items) {
		this.items = items;
	}

	public AccountAttributeHistoryData getA(int i) {
		return items[i];
	}

	public void setA(int i, AccountAttributeHistoryData _value) {
		items[i] = _value;
	}
    
    public Object ejbArrayValue(){
        return items;
    }
}
