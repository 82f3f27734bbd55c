package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.NullParameterException;
import com.ralratra.geneva.j2ee.account.AccountPK;
import com.ralratra.geneva.j2ee.contract.ContractPK;
import com.ralratra.geneva.j2ee.eventSource.ModifyEventSourceDataPair_6;
import com.ralratra.geneva.j2ee.eventSource.ModifyEventSourceData_6;
import com.ralratra.geneva.j2ee.productInstance.HistoriedProductInstanceDataJoin_9;
import com.ralratra.geneva.j2ee.productInstance.ModifyHistoriedProductInstanceData_3;
import com.ralratra.geneva.j2ee.productInstance.ModifyHistoriedProductInstanceStatusPair_6;
import com.ralratra.geneva.j2ee.productInstance.ModifyHistoriedProductInstanceStatus_6;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.NewProductInstanceAddressData;
import com.ralratra.geneva.j2ee.subscription.HistoriedSubscriptionData_7;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.logging.TraceLog;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * DAO that creates a subscription's product instances through the product instance and event
 * source services, and runs its own SQL against the connection passed in by the caller.
 */
public class SubscriptionServiceDao extends JdbcDaoSupport {

	private static TraceLog traceLog = new TraceLog(
			SubscriptionServiceDao.class);
	private String GET_PRODUCT_FAMILY_NAME = "select product_family_name from productfamily  where product_family_id = ?";
	private String GET_PARENT_PRODUCT_SEQ = "select parent_product_seq from custhasproduct  where customer_ref = ? and product_seq = ? ";
	/**
	 * Bound as customerRef, customerRef, productSeq. Each "=" subquery must yield at most one row,
	 * or the statement fails.
	 */
	private String GET_PARENT_PRODUCT_PP = "select tariff_name from tariff where tariff_id =  (select tariff_id from custproducttariffdetails where customer_ref = ? and product_seq = (select parent_product_seq from custhasproduct where customer_ref = ? and product_seq = ? )) and catalogue_change_id = (select catalogue_change_id from cataloguechange where catalogue_status = 3) ";

	/**
	 * Creates the products in productTab order. A child finds its parent only if the parent's
	 * product id came earlier in the array; otherwise the parent PK set on it is null. The
	 * caller's event source, address and context objects are changed in place.
	 */
	private ProductInstancePK[] createProductAndChild(
			IntegratorContext_1 integratorContext,
			ProductParentProductData[] productTab, AccountPK accountPK,
			SubscriptionPK subscriptionPK,
			HistoriedSubscriptionData_7[] historiedSubscriptionDataArray,
			NewProductInstanceAddressData[] serviceAddressDataArray,
			Connection conn, String SubscriptionRef, int domainId)
			throws ParameterException, NullParameterException,
			ParameterException, RemoteException, ApplicationException
		{


		ProductInstancePK[] productInstancePKArray = null;

		HashMap<Integer, ProductInstancePK> productPK=new HashMap<Integer, ProductInstancePK>();

		boolean billingOfferOn = isCustUnderBillingOffer(subscriptionPK
				.getCustomerRef(), conn);

		int i = 0;
		for (ProductParentProductData product : productTab) {

			// Integer.MIN_VALUE marks a product with no parent.
			if (product.getParentProductId() != Integer.MIN_VALUE) {
				ProductInstancePK parentProductPK = productPK.get(product
						.getParentProductId());

				product.getProductdata().setParentProductInstancePK(parentProductPK);

				// From the first child on, accountPK is null for this and every later
				// createProductInstance_8 call in the loop.
				accountPK=null;

			}

			// The suffix builds on whatever earlier calls appended. For example, "ID" becomes
			// "ID#0" for the first product, and later calls keep adding to that string.
			if (integratorContext != null
					&& integratorContext.getExternalAPICallId() != null) {

				integratorContext.setExternalAPICallId(integratorContext
						.getExternalAPICallId()
						+ "#" + i);

			}

			// Event sources named "PRODPK" can only be created once the product sequence is known
			ModifyEventSourceData_6[] modifyEventSourceDataArray=null;
			boolean createEventSourceAftrProdCreation=false;

			// If any new event source is the "PRODPK" placeholder, the whole array is held back
			// from product creation and sent afterwards through modifyEventSource_7, including
			// entries that are not placeholders.
			if (product.getProductdata().getNewEventSources()!=null){
				modifyEventSourceDataArray= product.getProductdata().getNewEventSources();

				createEventSourceAftrProdCreation=false;
				for (int ik=0;ik<modifyEventSourceDataArray.length;ik++){
					if (modifyEventSourceDataArray[ik].getEventSource().equals("PRODPK")){
						createEventSourceAftrProdCreation=true;
						break;
					}
				}

				if (createEventSourceAftrProdCreation){
					product.getProductdata().setNewEventSources(null);
				}
			}


			ProductInstancePK productInstancePK = getProductInstanceService().createProductInstance_8(
					integratorContext, accountPK, subscriptionPK,
					product.getProductdata());


			if (createEventSourceAftrProdCreation){
				ModifyEventSourceDataPair_6[] modifyEventSourceDataPairArray=new ModifyEventSourceDataPair_6[modifyEventSourceDataArray.length];

				for (int il=0;il< modifyEventSourceDataArray.length;il++){

					if (modifyEventSourceDataArray[il].getEventSource().equals("PRODPK")){
						// The placeholder becomes customer ref plus product seq. For example, "C1"
						// with seq 5 gives "C15", used as both source and label.
						modifyEventSourceDataArray[il].setEventSource(subscriptionPK
								.getCustomerRef()+Integer.toString(productInstancePK.getProductSeq()));
						modifyEventSourceDataArray[il].setEventSourceLabel(subscriptionPK
								.getCustomerRef()+Integer.toString(productInstancePK.getProductSeq()));
					}

					// A null old value in the pair means each event source is added, not replaced.
					ModifyEventSourceDataPair_6 modifyEventSourceDataPair=new ModifyEventSourceDataPair_6(null,modifyEventSourceDataArray[il]);
					modifyEventSourceDataPairArray[il]=modifyEventSourceDataPair;
				}
				if (integratorContext != null
						&& integratorContext.getExternalAPICallId() != null) {
					integratorContext.setExternalAPICallId(integratorContext
							.getExternalAPICallId()
							+ "#");
				}

				getEventSourceService().modifyEventSource_7(integratorContext, productInstancePK, modifyEventSourceDataPairArray,false);

			}


			// Keyed by product id, so two products with the same id leave only the later PK here
			// and in the returned array.
			productPK.put(product.getProductdata().getProductPK().getProductId(), productInstancePK);

			i++;


			// Every address is attached to every product. The start date is raised to the product
			// start if it is earlier. The same object is reused for the next product, so the date
			// never moves back. For example, starts 100 then 80 give 100 for both.
			for (NewProductInstanceAddressData serviceAddressData : serviceAddressDataArray ) {

				long activationDate=new Date(product.getProductdata().getStartDtm()).getTime();
				long startDat=(serviceAddressData.getStartDat()<activationDate?activationDate:serviceAddressData.getStartDat());

				serviceAddressData.setStartDat(startDat);

				if (integratorContext != null
						&& integratorContext.getExternalAPICallId() != null) {
					integratorContext.setExternalAPICallId(integratorContext
							.getExternalAPICallId()
							+ "#");
				}

				getProductInstanceService().addProductInstanceAddress_6(integratorContext,
						productInstancePK, serviceAddressData);
			}

			// Without a billing offer, the subscription history is copied onto the product, one
			// change per history entry.
			if(!billingOfferOn){
				// The query must return at least one row at the product start, or the [0] index
				// throws. The contract is taken from that first row.
				ContractPK contractPK= (getProductInstanceService().queryHistoriedProductInstance_3(null, productInstancePK, product.getProductdata().getStartDtm(), product.getProductdata().getStartDtm(), Long.MIN_VALUE, Integer.MIN_VALUE, new HistoriedProductInstanceDataJoin_9())[0]).getContractPK();
				int j = 0;
				ModifyHistoriedProductInstanceData_3 oldData = null;
				ModifyHistoriedProductInstanceData_3 newData = null;
				ModifyHistoriedProductInstanceData_3 tmpnewData = null;

			for (HistoriedSubscriptionData_7 historiedSubscriptionData :  historiedSubscriptionDataArray) {

					// On the first entry the old and new data are built from the same history row.
					// After that, old is the previous entry's new data. The "$" suffixes run $1,
					// $2, ...
					if (j == 0) {
						oldData = new ModifyHistoriedProductInstanceData_3(
								historiedSubscriptionData.getAccountPK(),
								historiedSubscriptionData.getBudgetCentrePK(),
								product.getProductdata().getProductLabel(),
								historiedSubscriptionData.getSubscriptionContactPK(),
								historiedSubscriptionData.getCPSId(),
								historiedSubscriptionData.getTaxExemptRef(),
								historiedSubscriptionData.getTaxExemptTxt(),
								Integer.MIN_VALUE, contractPK);

							j++;
					} else {
						oldData = tmpnewData;
					}

					newData = new ModifyHistoriedProductInstanceData_3(
							historiedSubscriptionData.getAccountPK(),
							historiedSubscriptionData.getBudgetCentrePK(),
							product.getProductdata().getProductLabel(),
							historiedSubscriptionData.getSubscriptionContactPK(),
							historiedSubscriptionData.getCPSId(),
							historiedSubscriptionData.getTaxExemptRef(),
							historiedSubscriptionData.getTaxExemptTxt(),
							Integer.MIN_VALUE, contractPK);
						tmpnewData = newData;

						if (integratorContext != null
								&& integratorContext.getExternalAPICallId() != null) {
							integratorContext
									.setExternalAPICallId(integratorContext
											.getExternalAPICallId()
											+ "$" + j);
						}

						j++;

							getProductInstanceService().modifyHistoriedProductInstance_4(
									integratorContext, productInstancePK,
									historiedSubscriptionData.getStartDat(),
									oldData, newData);
					}
			}



			// Back-dated products with id 22 raise an outbound message
			try {
				// Only product id 22 with a start before the database system date writes an
				// outbound message row.
				long systemdate=getSystemDate(conn);
				if (product.getProductdata().getProductPK().getProductId()==22 && product.productdata.getStartDtm()<systemdate)
				{
								PreparedStatement stmt=conn.prepareStatement(CREATE_OUTBOUND_MSG);
								try {
								PersisterUtils.setNumber9("MessageId", stmt, 1,9);
								PersisterUtils.setNumber9("MessageSubId", stmt, 2,6);
								PersisterUtils.setTimestamp("MessageDtm", stmt, 3, getSystemDate(conn));
								PersisterUtils.setVarchar240("attribute1", stmt, 4,accountPK.getAccountNum());
								PersisterUtils.setVarchar240("attribute2", stmt, 5,productInstancePK.getCustomerRef());
								PersisterUtils.setVarchar240("attribute5", stmt, 6,SubscriptionRef);
								PersisterUtils.setVarchar240("attribute6", stmt, 7,new Integer(productInstancePK.getProductSeq()).toString());
								PersisterUtils.setVarchar240("attribute7", stmt, 8,new Date(product.productdata.getStartDtm()).toString());
								PersisterUtils.setNumber9("DomainId", stmt, 9,domainId);
								stmt.executeUpdate();
								} finally {
									stmt.close();
								}

				}

			} catch (SQLException e) {
				e.printStackTrace();
			}

			// With new contract data, a status 3 row with the termination reason starts one day
			// after the contract end date and has no end.
			if (product.getProductdata().getNewContractData()!=null)
			{
				ModifyHistoriedProductInstanceStatus_6 newModifyHistoriedProductInstanceStatus= new ModifyHistoriedProductInstanceStatus_6();
				newModifyHistoriedProductInstanceStatus.setStartDtm(PersisterUtils.addOneDay(product.getProductdata().getNewContractData().getEndDat()));
				newModifyHistoriedProductInstanceStatus.setProductStatus(3);
				newModifyHistoriedProductInstanceStatus.setStatusReasonTxt("Terminate product on contract end date.");
				newModifyHistoriedProductInstanceStatus.setEndDtmNbl(Long.MIN_VALUE);

				// i was already incremented, so the first product gets "#0" above and "#1" here.
				if (integratorContext != null
						&& integratorContext.getExternalAPICallId() != null) {
					integratorContext
							.setExternalAPICallId(integratorContext
									.getExternalAPICallId()
									+  "#"+i);
				}
				ModifyHistoriedProductInstanceStatusPair_6 pairToInsert = new ModifyHistoriedProductInstanceStatusPair_6(null,newModifyHistoriedProductInstanceStatus,Boolean.valueOf(false),Boolean.valueOf(true));

				getProductInstanceService().modifyHistoriedProductInstanceStatus_7(integratorContext,productInstancePK,new ModifyHistoriedProductInstanceStatusPair_6[]{pairToInsert}, false);


			}



		}

		// Values come out in HashMap order, not productTab order.
		productInstancePKArray= new ProductInstancePK[productPK.values().size()];

		productInstancePKArray= productPK.values().toArray(productInstancePKArray);




		return productInstancePKArray;
	}


	/**
	 * Returns the status rows for services under the subscription with the given price plan name
	 * at atDtm. An empty result is raised as NoSuchEntityException.
	 */
	private ProductInstanceStatusData[] getAllServiceForSubscriptionWithPricePlanName(
		IntegratorContext_1 integratorContext, SubscriptionPK subscriptionPK, String pricePlanName, long atDtm,
		Connection connection)
		throws ApplicationException, SQLException {

	    if(traceLog.isFineEnabled()) traceLog.traceFine("Entered getAllServiceForSubscriptionWithPricePlanName private method");
		PreparedStatement stmt = null;
		ResultSet rs = null;
		ArrayList<ProductInstanceStatusData> productInstanceStatusDataList = new ArrayList<ProductInstanceStatusData>();
		ProductInstanceStatusData[] productInstanceStatusDataArray;

		try {
			stmt = connection
					.prepareStatement(GET_ALL_SERVICES_UNDER_SUBSCRIPTION);
			// atDtm fills the first three placeholders. customerRef is bound twice, at 4 and 6.
			PersisterUtils.setTimestamp("atDtm", stmt, 1, atDtm);
			PersisterUtils.setTimestamp("atDtm", stmt, 2, atDtm);
			PersisterUtils.setTimestamp("atDtm", stmt, 3, atDtm);
			PersisterUtils.setVarchar20("customerRef", stmt, 4, subscriptionPK
					.getCustomerRef());
			PersisterUtils.setNumber9("subscriptionProdSeq", stmt, 5,
					subscriptionPK.getSubscriptionSeq());
			PersisterUtils.setVarchar20("customerRef", stmt, 6, subscriptionPK
					.getCustomerRef());
			PersisterUtils.setVarchar120("pricePlanName", stmt, 7, pricePlanName);
			rs = stmt.executeQuery();
			while (rs.next()) {
				ProductInstanceStatusData prodInstanceStatusData = new ProductInstanceStatusData();
				ProductInstancePK productInstancePK = new ProductInstancePK();
				productInstancePK.setCustomerRef(rs.getString(1));
				productInstancePK.setProductSeq(rs.getInt(2));
				prodInstanceStatusData.setProductInstancePK(productInstancePK);
				prodInstanceStatusData
						.setEffectiveDtm(rs.getTimestamp(3).getTime());
				prodInstanceStatusData.setProductStatus(rs.getString(4));
				prodInstanceStatusData.setStatusReasonTxt(rs.getString(5));
				productInstanceStatusDataList.add(prodInstanceStatusData);
			}
			productInstanceStatusDataArray = new ProductInstanceStatusData[productInstanceStatusDataList
					.size()];
			productInstanceStatusDataArray = productInstanceStatusDataList
					.toArray(productInstanceStatusDataArray);
			if (productInstanceStatusDataArray.length == 0) {
				throw new NoSuchEntityException(
						"No eligible products exist for termination "
								+ "under the subscription specified for the given price plan name on termination date.");
			}
		} catch (Throwable e) {
			// catch exceptions from processing and close connections.
			try {
				if(rs != null)
					rs.close();
				if(stmt != null)
					stmt.close();
			} catch (Exception e1) {
				e1.printStackTrace();
				throw new ApplicationException(e1.getMessage());
			}
			// throw the orginal exception
			throw e;
		}

		try {
			if(rs != null)
				rs.close();
			if(stmt != null)
				stmt.close();
		} catch (Exception e) {
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		}
		return productInstanceStatusDataArray;
	}

	/**
	 * Reads the database's system date. Returns Long.MIN_VALUE if no row comes back; if several
	 * rows come back, the last one wins.
	 */
	public static long getSystemDate(Connection conn) throws SQLException {
		PreparedStatement ps =conn.prepareStatement("select gnvgen.systemdate from dual");
		ResultSet rs = null;
		long systemDtm = Long.MIN_VALUE;
		try {
			rs = ps.executeQuery();
			while (rs.next())
			{
				systemDtm = PersisterUtils.getTimestamp(rs, 1);
			}
		}
		finally
		{
			if (rs != null) rs.close();
			if (ps != null) ps.close();
		}
		return systemDtm;
	}


    /**
     * Returns null if the family id has no row. With several rows, the last name read is returned.
     */
    private String getProductFamilyName(int productFamilyId, Connection conn) throws NullParameterException, NoSuchEntityException, ApplicationException, ParameterException , SQLException {

          String productFamilyName = null;
          PreparedStatement stmt = null;
          ResultSet rs = null;

          try{
              stmt=conn.prepareStatement(this.GET_PRODUCT_FAMILY_NAME);
                PersisterUtils.setNumber9("productFamilyId", stmt, 1,productFamilyId);
                rs=stmt.executeQuery();
                while(rs.next()){
                    productFamilyName = rs.getString(1);
                }
          }
          catch (Throwable e) {
              //catch exceptions from processing and close connections.
                try {
                    if(rs != null)
                        rs.close();
                    if(stmt != null)
                        stmt.close();
                } catch (Exception e1) {
                    e1.printStackTrace();
                    throw new ApplicationException(e1.getMessage());
                }
                //throw the orginal exception
                throw e;
          }

          try {
              if(rs != null)
                  rs.close();
              if(stmt != null)
                  stmt.close();
          } catch (Exception e) {
              e.printStackTrace();
              throw new ApplicationException(e.getMessage());
          }

        return productFamilyName;
    }

    /**
     * True only when parent_product_seq reads as 0, which JDBC getInt also returns for SQL NULL.
     * If no row is found, the value stays Integer.MIN_VALUE and the result is false.
     */
    private boolean isParentProduct(String customerRef, int productSeq , Connection conn) throws NullParameterException, NoSuchEntityException, ApplicationException, ParameterException, SQLException {


    	int parentProductSeq=Integer.MIN_VALUE;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        boolean isParentproductBoo=true;

        try{
            stmt=conn.prepareStatement(this.GET_PARENT_PRODUCT_SEQ);
              PersisterUtils.setVarchar20("customerRef", stmt, 1, customerRef);
              PersisterUtils.setNumber9("productSeq", stmt, 2,productSeq);
              rs=stmt.executeQuery();
              while(rs.next()){
            	   parentProductSeq = rs.getInt(1);
              }


              if (parentProductSeq==0){
            	  isParentproductBoo=true;
              }
              else {
            	  isParentproductBoo=false;
              }

        }
        catch (Throwable e) {
            //catch exceptions from processing and close connections.
              try {
                  if(rs != null)
                      rs.close();
                  if(stmt != null)
                      stmt.close();
              } catch (Exception e1) {
                  e1.printStackTrace();
                  throw new ApplicationException(e1.getMessage());
              }
              //throw the orginal exception
              throw e;
        }

        try {
            if(rs != null)
                rs.close();
            if(stmt != null)
                stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new ApplicationException(e.getMessage());
        }

    	return 	isParentproductBoo;
    }

    /**
     * childPricePlanName must be non-null. If no parent tariff is found, the parent name stays
     * null and the result is false.
     */
    private boolean childPPSameAsParentPP(String customerRef, int productSeq, String childPricePlanName , Connection conn) throws NullParameterException, NoSuchEntityException, ApplicationException, ParameterException, SQLException {


    	boolean childPPSameAsParentPPBoo=false;
    	String parentPricePlanName=null;
        PreparedStatement stmt = null;
        ResultSet rs = null;

        try{
            stmt=conn.prepareStatement(this.GET_PARENT_PRODUCT_PP);
              PersisterUtils.setVarchar20("customerRef", stmt, 1, customerRef);
              PersisterUtils.setVarchar20("customerRef", stmt, 2, customerRef);
              PersisterUtils.setNumber9("productSeq", stmt, 3,productSeq);
              rs=stmt.executeQuery();
              while(rs.next()){
            	  parentPricePlanName = rs.getString(1);
              }

              if (childPricePlanName.equals(parentPricePlanName)){
            	  childPPSameAsParentPPBoo=true;
              }

        }
        catch (Throwable e) {
            //catch exceptions from processing and close connections.
              try {
                  if(rs != null)
                      rs.close();
                  if(stmt != null)
                      stmt.close();
              } catch (Exception e1) {
                  e1.printStackTrace();
                  throw new ApplicationException(e1.getMessage());
              }
              //throw the orginal exception
              throw e;
        }

        try {
            if(rs != null)
                rs.close();
            if(stmt != null)
                stmt.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw new ApplicationException(e.getMessage());
        }


    	return 	childPPSameAsParentPPBoo;
    }




}
