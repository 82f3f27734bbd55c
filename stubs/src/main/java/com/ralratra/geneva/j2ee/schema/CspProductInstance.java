package com.ralratra.geneva.j2ee.schema;

import static com.ralratra.geneva.j2ee.schema.Procedures.count;
import static com.ralratra.geneva.j2ee.schema.Procedures.update;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Stand-in for the PL/SQL package rb_custom.cspProductInstance: keeps a product instance's
 * attribute history in RB_CUSTOM.CUSTPRODUCTATTRDETAILSHISTORY. A history row is known by its
 * product instance, product attribute and effective date.
 */
public class CspProductInstance {

    private static final String OLD_ROW = " where customer_ref = ? and product_seq = ? and effective_dtm = ?"
        + " and product_id = ? and product_attribute_subid = ?";

    /**
     * Flag C inserts the new row, U moves the old row to the new values, D deletes the old row and
     * DA deletes the instance's whole history. Refuses an unknown product instance, a missing old
     * row and any other flag.
     */
    public static void createModifyDeleteAttrHistory(Connection connection, String customerRef, Integer productSeq,
        Timestamp oldEffectiveDtm, Integer oldProductId, Integer oldProductAttrSubId, Date oldStartDat,
        Date oldEndDat, String oldAttrValue, Timestamp newEffectiveDtm, Integer newProductId,
        Integer newProductAttrSubId, Date newStartDat, Date newEndDat, String newAttrValue, String flag)
        throws SQLException {
        if (count(connection, "select count(*) from custhasproduct where customer_ref = ? and product_seq = ?",
            customerRef, productSeq) == 0) {
            throw new SQLException("Product instance " + customerRef + "/" + productSeq + " does not exist");
        }
        if ("U".equals(flag) || "D".equals(flag)) {
            Object[] old = {customerRef, productSeq, oldEffectiveDtm, oldProductId, oldProductAttrSubId};
            if (count(connection, "select count(*) from rb_custom.custproductattrdetailshistory" + OLD_ROW, old) == 0) {
                throw new SQLException("No attribute history of product instance " + customerRef + "/" + productSeq
                    + " for attribute " + oldProductId + "/" + oldProductAttrSubId + " effective " + oldEffectiveDtm);
            }
            if ("U".equals(flag)) {
                update(connection, "update rb_custom.custproductattrdetailshistory set effective_dtm = ?, product_id = ?,"
                    + " product_attribute_subid = ?, start_dat = ?, end_dat = ?, attribute_value = ?" + OLD_ROW,
                    newEffectiveDtm, newProductId, newProductAttrSubId, newStartDat, newEndDat, newAttrValue,
                    customerRef, productSeq, oldEffectiveDtm, oldProductId, oldProductAttrSubId);
            } else {
                update(connection, "delete from rb_custom.custproductattrdetailshistory" + OLD_ROW, old);
            }
        } else if ("C".equals(flag)) {
            update(connection, "insert into rb_custom.custproductattrdetailshistory (customer_ref, product_seq,"
                + " product_id, product_attribute_subid, effective_dtm, start_dat, end_dat, attribute_value)"
                + " values (?, ?, ?, ?, ?, ?, ?, ?)", customerRef, productSeq, newProductId, newProductAttrSubId,
                newEffectiveDtm, newStartDat, newEndDat, newAttrValue);
        } else if ("DA".equals(flag)) {
            update(connection, "delete from rb_custom.custproductattrdetailshistory"
                + " where customer_ref = ? and product_seq = ?", customerRef, productSeq);
        } else {
            throw new SQLException("Unknown create/modify/delete flag " + flag);
        }
    }
}
