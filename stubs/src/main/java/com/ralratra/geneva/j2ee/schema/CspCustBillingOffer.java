package com.ralratra.geneva.j2ee.schema;

import static com.ralratra.geneva.j2ee.schema.Procedures.addColumns;
import static com.ralratra.geneva.j2ee.schema.Procedures.columnList;
import static com.ralratra.geneva.j2ee.schema.Procedures.update;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import org.h2.tools.SimpleResultSet;

/**
 * Stand-in for the PL/SQL package rb_custom.cspCustBillingOffer on the billing offers (BILLINGOFFER) that
 * the ECA_BillingOffer stand-in starts and quotes, and the money rules of their quotes.
 */
public class CspCustBillingOffer {

    /** The savepoint that the ECA_BillingOffer stand-in sets when it starts the offer. */
    public static String savepoint(int billingOfferId) {
        return "BILLING_OFFER_" + billingOfferId;
    }

    /** endCustBillOfferCreation1NC: ends the creation of the offer, which must be being created. */
    public static void endCustBillOfferCreation1NC(Connection connection, Integer billingOfferId) throws SQLException {
        if (update(connection, "update billingoffer set creation_ended_boo = 'T' where billing_offer_id = ?"
            + " and creation_ended_boo = 'F'", billingOfferId) == 0) {
            throw new SQLException("Billing offer " + billingOfferId + " is not being created");
        }
    }

    /**
     * deleteBillingOffer1NC: deletes the offer, which must exist, with all that was done while it was open
     * (its products, charges and bill): the transaction goes back to the savepoint set when it started.
     */
    public static void deleteBillingOffer1NC(Connection connection, Integer billingOfferId) throws SQLException {
        if (update(connection, "delete from billingoffer where billing_offer_id = ?", billingOfferId) == 0) {
            throw new SQLException("Billing offer " + billingOfferId + " does not exist");
        }
        update(connection, "rollback to savepoint " + savepoint(billingOfferId.intValue()));
    }

    /** roundingRule: rounds each of the five amounts (IN OUT) to a whole amount, halves away from zero. */
    public static ResultSet roundingRule(Connection connection, BigDecimal amount1, BigDecimal amount2,
        BigDecimal amount3, BigDecimal amount4, BigDecimal amount5) throws SQLException {
        SimpleResultSet out = addColumns(new SimpleResultSet(), 5, Types.NUMERIC, 20);
        BigDecimal[] amounts = {amount1, amount2, amount3, amount4, amount5};
        for (int i = 0; i < amounts.length; i++) {
            amounts[i] = amounts[i] == null ? null : amounts[i].setScale(0, RoundingMode.HALF_UP);
        }
        out.addRow((Object[]) amounts);
        return out;
    }

    /**
     * calculateAmnForTerminatedProd: what a product terminated after the next bill date owes for the days from
     * that date to its termination, as a share of a month's full period cost (OUT 6), and its tax at the rate of
     * the charge's tax to its cost (OUT 7), both rounded.
     */
    public static ResultSet calculateAmnForTerminatedProd(Connection connection, Timestamp effectiveDtm,
        Timestamp nextBillDtm, BigDecimal fullPeriodCostMny, BigDecimal chargeCostMny, BigDecimal taxOnChargeCost,
        BigDecimal amountOut, BigDecimal taxOut) throws SQLException {
        SimpleResultSet out = addColumns(new SimpleResultSet(), 7, Types.NUMERIC, 20);
        if (columnList(connection)) {
            return out; // H2 asking for the result's columns only
        }
        if (effectiveDtm == null || nextBillDtm == null || fullPeriodCostMny == null) {
            throw new SQLException("The termination, the next bill date and the full period cost are needed");
        }
        LocalDate next = nextBillDtm.toLocalDateTime().toLocalDate();
        double share = ChronoUnit.DAYS.between(next, effectiveDtm.toLocalDateTime().toLocalDate())
            / (double) ChronoUnit.DAYS.between(next, next.plusMonths(1));
        BigDecimal amount = BigDecimal.valueOf(fullPeriodCostMny.doubleValue() * share).setScale(0, RoundingMode.HALF_UP);
        BigDecimal tax = chargeCostMny == null || chargeCostMny.signum() == 0 || taxOnChargeCost == null ? BigDecimal.ZERO
            : taxOnChargeCost.multiply(amount).divide(chargeCostMny, 0, RoundingMode.HALF_UP);
        out.addRow(null, null, null, null, null, amount, tax);
        return out;
    }
}
