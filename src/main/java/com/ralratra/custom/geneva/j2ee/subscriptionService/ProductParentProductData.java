/*
 * Package-private holder that pairs a parent product id with new product instance data. Its only
 * constructor takes both values, so no instance exists without them being supplied, though either
 * can be replaced later through the setters.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.geneva.j2ee.productInstance.NewProductInstanceData_8;

class ProductParentProductData {
    int parentProductId;
    NewProductInstanceData_8 productdata;

    /**
     * Keeps the given data object by reference, without making a copy.
     */
    public ProductParentProductData(int parentProductId, NewProductInstanceData_8 newProductInstanceData) {
        this.parentProductId = parentProductId;
        this.productdata = newProductInstanceData;
    }

    public int getParentProductId() {
        return parentProductId;
    }

    public void setParentProductId(int parentProductId) {
        this.parentProductId = parentProductId;
    }

    public NewProductInstanceData_8 getProductdata() {
        return productdata;
    }

    public void setProductdata(NewProductInstanceData_8 productdata) {
        this.productdata = productdata;
    }
}
