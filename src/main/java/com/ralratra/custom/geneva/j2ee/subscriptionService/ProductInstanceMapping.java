/*
 * Package-private mutable holder that pairs two product instance keys, one labelled old parent and
 * one labelled new parent. The fields are package-visible and also exposed through getters and
 * setters. No value is checked for null.
 */
package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;

class ProductInstanceMapping {
    ProductInstancePK oldParentProductInstancePK;
    ProductInstancePK newParentProductInstancePK;

    /**
     * Leaves both keys null until the setters are called.
     */
    public ProductInstanceMapping() {

    }

    /**
     * Stores the two keys by reference, in the order old then new.
     */
    public ProductInstanceMapping(ProductInstancePK oldParentProductInstancePK, ProductInstancePK newParentProductInstancePK) {
        this.oldParentProductInstancePK = oldParentProductInstancePK;
        this.newParentProductInstancePK = newParentProductInstancePK;
    }

    public ProductInstancePK getOldParentProductInstancePK() {
        return oldParentProductInstancePK;
    }

    public void setOldParentProductInstancePK(ProductInstancePK oldParentProductInstancePK) {
        this.oldParentProductInstancePK = oldParentProductInstancePK;
    }

    public ProductInstancePK getNewParentProductInstancePK() {
        return newParentProductInstancePK;
    }

    public void setNewParentProductInstancePK(ProductInstancePK newParentProductInstancePK) {
        this.newParentProductInstancePK = newParentProductInstancePK;
    }
}
