package com.ralratra.geneva.j2ee.eventSource;

import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Stand-in for the billing platform's event source service (bean ECA_EventSource) on the stand-in
 * billing tables.
 */
public class EventSourceService extends JdbcDaoSupport {

    public void addEventSource_7(IntegratorContext_1 integratorContext,
            ProductInstancePK productInstancePK, ModifyEventSourceData_6 eventSourceData, boolean flagBoo)
            throws ApplicationException {
        throw new UnsupportedOperationException("EventSourceService.addEventSource_7 stand-in");
    }

    public void modifyEventSource_7(IntegratorContext_1 integratorContext,
            ProductInstancePK productInstancePK, ModifyEventSourceDataPair_6[] eventSourceDataPairs,
            boolean flagBoo) throws ApplicationException {
        throw new UnsupportedOperationException("EventSourceService.modifyEventSource_7 stand-in");
    }

    public QueryHistoriedEventSourceDataResult_6 queryHistoriedEventSourceData_6(
            IntegratorContext_1 integratorContext, int maxRows, ProductInstancePK productInstancePK,
            String eventSource, Object arg5, long fromDtm, long toDtm, int hintNbl)
            throws ApplicationException {
        throw new UnsupportedOperationException("EventSourceService.queryHistoriedEventSourceData_6 stand-in");
    }
}
