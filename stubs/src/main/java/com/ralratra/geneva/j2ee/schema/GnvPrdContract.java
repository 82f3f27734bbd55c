package com.ralratra.geneva.j2ee.schema;

import java.sql.Date;
import java.sql.SQLException;
import java.time.LocalDate;

/** Stand-in for the PL/SQL package geneva_admin.gnvprdcontract. */
public class GnvPrdContract {

    /**
     * The function contractNaturalEndDate: the last day of a contract of the given term from its start,
     * the units being D(ays), W(eeks), M(onths) or Y(ears); a month term from 15 Jan ends 14 Feb.
     */
    public static Date contractNaturalEndDate(Date startDat, int contractTerm, String contractTermUnits)
        throws SQLException {
        LocalDate start = startDat.toLocalDate();
        LocalDate end;
        if ("D".equals(contractTermUnits)) {
            end = start.plusDays(contractTerm);
        } else if ("W".equals(contractTermUnits)) {
            end = start.plusWeeks(contractTerm);
        } else if ("M".equals(contractTermUnits)) {
            end = start.plusMonths(contractTerm);
        } else if ("Y".equals(contractTermUnits)) {
            end = start.plusYears(contractTerm);
        } else {
            throw new SQLException("Unknown contract term units " + contractTermUnits);
        }
        return Date.valueOf(end.minusDays(1));
    }
}
