package com.ralratra.geneva.j2ee.schema;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Stand-in for the PL/SQL package geneva_admin.gnvContract: changes a customer's contract in
 * CUSTOMERCONTRACT, known by its customer and contract sequence.
 */
public class GnvContract {

    private static final String CONTRACT = " where customer_ref = ? and contract_seq = ?";

    /**
     * modifyForCustomer1NC: gives the contract the new values (the old ones, passed after them, are the
     * caller's view of the row) and the early termination surcharge flag; refuses an unknown contract.
     */
    public static void modifyForCustomer1NC(Connection connection, String customerRef, Integer contractSeq,
        String earlyTermSurchargeBoo, Date newStartDat, Date newEndDat, Integer newContractTerm,
        String newContractTermUnits, Integer newContractTypeId, String newContractRef, String newContractName,
        String newCustomerOrderRef, String newSupplierOrderRef, String newSalesPerson, String newContractNotesTxt,
        String newEarlyTermReasonTxt, Date oldStartDat, Date oldEndDat, Integer oldContractTerm,
        String oldContractTermUnits, Integer oldContractTypeId, String oldContractRef, String oldContractName,
        String oldCustomerOrderRef, String oldSupplierOrderRef, String oldSalesPerson, String oldContractNotesTxt,
        String oldEarlyTermReasonTxt) throws SQLException {
        update(connection, "update customercontract set early_term_surcharge_boo = ?, start_dat = ?, end_dat = ?,"
            + " contract_term = ?, contract_term_units = ?, contract_type_id = ?, contract_ref = ?, contract_name = ?,"
            + " customer_order_ref = ?, supplier_order_ref = ?, sales_person = ?, contract_notes_txt = ?,"
            + " early_term_reason_txt = ?" + CONTRACT, earlyTermSurchargeBoo, newStartDat, newEndDat, newContractTerm,
            newContractTermUnits, newContractTypeId, newContractRef, newContractName, newCustomerOrderRef,
            newSupplierOrderRef, newSalesPerson, newContractNotesTxt, newEarlyTermReasonTxt, customerRef, contractSeq);
    }

    /**
     * terminateContract2NC: ends the contract on the termination date for a product termination at the
     * given time, with the early termination surcharge flag and reason; refuses an unknown contract.
     */
    public static void terminateContract2NC(Connection connection, String customerRef, Integer contractSeq,
        Date contractTermDat, Timestamp productTermDtm, String earlyTermSurchargeBoo, String earlyTermReasonTxt)
        throws SQLException {
        update(connection, "update customercontract set end_dat = ?, termination_dtm = ?, early_term_surcharge_boo = ?,"
            + " early_term_reason_txt = ?" + CONTRACT, contractTermDat, productTermDtm, earlyTermSurchargeBoo,
            earlyTermReasonTxt, customerRef, contractSeq);
    }

    /** Runs the update of the contract whose key is the last two values; refuses an unknown contract. */
    private static void update(Connection connection, String sql, Object... values) throws SQLException {
        if (Procedures.update(connection, sql, values) == 0) {
            throw new SQLException("Contract " + values[values.length - 2] + "/" + values[values.length - 1]
                + " does not exist");
        }
    }
}
