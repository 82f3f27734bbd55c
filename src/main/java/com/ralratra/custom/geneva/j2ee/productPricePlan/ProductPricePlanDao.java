/*
 * Builds the list of price plans for one invoicing company's live billing catalogue, optionally
 * limited to product families whose names start with a given prefix. getAllProductPricePlans first
 * asks BillingTariffService for the live catalogue id. It then reads the root products on sale
 * today, runs the recurring-charges query once per product, and runs the tariff-attribute query
 * once per returned tariff row. Each tariff row becomes one ProductPricePlanData carrying its
 * attribute array. The product list must be fully read before the charge loop starts, because both
 * phases use the same connection, which stays open between them.
 */
package com.ralratra.custom.geneva.j2ee.productPricePlan;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.custom.geneva.j2ee.util.ServiceLocator;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.billingTariff.BillingTariffService;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;
import com.ralratra.logging.TraceLog;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

/**
 * Reads root products, their recurring charges per tariff and each tariff's attributes from the
 * live catalogue. One JDBC connection serves every query in getAllProductPricePlans and is closed
 * in the last finally block, or in the first one if the product query fails.
 */
public class ProductPricePlanDao extends JdbcDaoSupport {

	/**
	 * Shared static logger; the method below uses it only for fine-level entry tracing, and only
	 * when that level is enabled.
	 */
	private static TraceLog traceLog = new TraceLog(ProductPricePlanDao.class);
	/**
	 * Selects name, product id and the upper-cased first letter of the family name for every
	 * product on sale today, where the sales end date is null or not yet passed. Products listed
	 * as children in pvproducthasparentproduct are excluded, so only roots remain. For example,
	 * family "voice plans" yields "V". The statement ends inside its where clause so the family
	 * fragment can be appended as one more condition.
	 */
	private static final String GET_PROD_PRICE_PLAN_INFO = new String( 
	  "select distinct p.product_name,                " +
           "       upper(substr(pf.product_family_name,   " +
           "                    1,                         " + 
           "                    1)) product_family_name,   " + 
           "       p.product_id product_id                 " + 
           "  from pvproductfamily2 pf, pvproduct7      p " + 
           " where pf.product_family_id = p.product_family_id  " + 
           "   and p.sales_start_dat <= trunc(gnvgen.systemdate) " + 
           "   and (p.sales_end_dat is null or                 " + 
           "  p.sales_end_dat >= trunc(gnvgen.systemdate))                 " +
           "   and p.product_id not IN                         " + 
           "       (select product_id                          " + 
           "          from pvproducthasparentproduct phpp)     " );
	
	/**
	 * Only valid when appended to GET_PROD_PRICE_PLAN_INFO, since it starts with "and". The match
	 * ignores case, and the caller adds "%", so a prefix of "mob" matches a family named "Mobile".
	 */
	private static final String GET_PROD_PRICE_INFO_FOR_FAMILY = new String( 
	"  and upper(pf.product_family_name) like upper(?) " );
	
	/**
	 * Binds catalogue change id, product id and tariff id, in that order. Returns the distinct
	 * name/value pairs whose start date is on or before today and whose end date is null or not
	 * yet passed, sorted by attribute name.
	 */
	private static final String GET_TARIFF_ATTRIBUTE = new String(
	  "select distinct attribute_name,               " +   
          "                recurring_attr_value                 " +   
          "  from tariffelementattrdetails td,                  " +   
          "       productpriceattribute    pp                   " +   
          " where catalogue_change_id = ?                        " +   
          "   and td.product_price_attr_id = pp.product_price_attr_id           " +   
          "   and start_dat <= trunc(gnvgen.systemdate)                           " +   
          "   and (end_dat is null or                            " +   
          "        end_dat >= trunc(gnvgen.systemdate))                           " +   
          "   and product_id = ?                     " +   
          "   and tariff_id = ?             " +   
          " order by attribute_name                              "); 

	/**
	 * Six parameters: positions 1 to 3 take the root product id and positions 4 to 6 take the
	 * catalogue id. drivingQueryForProd walks the hierarchy down from the root with connect by,
	 * and the union adds the root as its own parent. The result holds every product in the tree
	 * that is on sale today. Charges come from two branches joined by union all. The first takes
	 * one-time-charge prices reached through discounts whose event discount has
	 * dynamic_allocation_rule 5. The second takes recurring_number from tariff element bands. NVL
	 * puts a fixed constant in place of a null end date, so open-ended rows pass the date checks.
	 */
	private static final String GET_RECURRING_CHARGES =
		"select distinct tariff_id,                                                                           " +
                           "       tariff_name,                                                                                  " +
                           "       recurring_charges                                                                             " +
                           "  from (select product_id,                                                                           " +
                           "               tariff_id,                                                                            " +
                           "               tariff_name,                                                                          " +
                           "               sum(recurring_charges) over(partition by tariff_name) as recurring_charges,           " +
                           "               parent_prod_id                                                                        " +
                           "          from (with drivingQueryForProd as                                                          " +
                           "                   (                                                                                 " +
                           "		         select pvphpp.product_id,                                                   " +
                           "		                parent_product_id,                                                   " +
                           "		                sales_start_dat,                                                     " +
                           "		                sales_end_dat                                                        " +
                           "		           from pvproducthasparentproduct pvphpp,                                    " +
                           "		                pvproduct7                p                                          " +
                           "		          where p.product_id = pvphpp.product_id                                          " +
                           "		            and p.sales_start_dat <= TRUNC(gnvgen.systemdate)                             " +
                           "		            and (p.sales_end_dat is null or                                               " +
                           "		                p.sales_end_dat >= TRUNC(gnvgen.systemdate))                              " +
                           "			 start with pvphpp.parent_product_id = ? /* productId */                    " +
                           "			connect by prior pvphpp.product_id = parent_product_id                           " +
                           "			union                                                                            " +
                           "			select product_id,                                                               " +
                           "			       ? as parent_product_id, /* productId */                                 " +
                           "			       sales_start_dat,                                                          " +
                           "			       sales_end_dat                                                             " +
                           "			  from pvproduct7 p                                                              " +
                           "			 where p.product_id = ?  /* productId */                                        " +
                           "			   and p.sales_start_dat <= TRUNC(gnvgen.systemdate)                             " +
                           "			   and (p.sales_end_dat is null or                                               " +
                           "			        p.sales_end_dat >= TRUNC(gnvgen.systemdate))			            " +
                           "		 )                                                                                   " +
                           "           (select distinct ted.product_id product_id,                                                 " +
                           "			           ted.tariff_id tariff_id,                                          " +
                           "			           NVL(OTCT.price_mny,                                               " +
                           "		                      0) recurring_charges,                                          " +
                           "	                           t.tariff_name,                                                    " +
                           "			           drivingqueryforTariff.product_id prod_id,                         " +
                           "			           drivingqueryfortariff.parent_product_id parent_prod_id            " +
                           "		              from PVOneTimeChargeTariff otct,                                       " +
                           "	                           pvonetimecharge2 otc,                                             " +
                           "        	                   pvtariffelementdiscount2 ted,                                     " +
                           "	                           pvtariff6 t,                                                      " +
                           "	                           (select distinct te.start_dat,                                    " +
                           "	                                            te.end_dat,                                      " +
                           "	                                            te.tariff_id,                                    " +
                           "	                                            te.catalogue_change_id,                          " +
                           "	                                            te.product_id,                                   " +
                           "	                                            teb.product_quantity_threshold,                  " +
                           "	     		                            drivingQueryforProd.parent_product_id            " +
                           "	             		              from pvtariffelementband4 teb,                         " +
                           "	        	                           pvtariffelement12    te,                             " +
                           "		                                   drivingQueryForProd		                    " +
                           "	                                     where teb.catalogue_change_id = te.catalogue_change_id         " +
                           "		                                 and teb.product_id = te.product_id                  " +
                           "				                 and teb.tariff_id = te.tariff_id                    " +
                           "				   		 and teb.start_dat = te.start_dat                    " +
                           "		                                 and te.start_dat >= drivingQueryForProd.sales_start_dat " +
                           "		                                 and te.start_dat <= NVL(drivingQueryForProd.sales_end_dat, to_date('12/31/4000', 'mm/dd/yyyy'))  " +
                           "                   and te.start_dat <= TRUNC(gnvgen.systemdate)                              " +
                           "	        			       and NVL(te.end_dat, to_date('12/31/4000', 'mm/dd/yyyy')) >= TRUNC(gnvgen.systemdate) " +
                           "           		               and te.catalogue_change_id = ?  /* catalogueChangeId */   " +
                           "           		               and te.product_id = drivingQueryForProd.product_id    " +
                           "			     ) drivingQueryForTariff                                                     " +
                           "		where otct.price_mny is not null                                                             " +
                           "		  and t.tariff_id = ted.tariff_id                                                            " +
                           "		  and ted.product_id = drivingQueryForTariff.product_id                                      " +
                           "		  and ted.product_quantity_threshold = drivingQueryForTariff.product_quantity_threshold      " +
                           "		  and ted.start_dat <= TRUNC(gnvgen.systemdate)                                              " +
                           "		  and NVL(ted.end_dat, to_date('12/31/4000', 'mm/dd/yyyy')) >= TRUNC(gnvgen.systemdate)      " +
                           "		  and ted.start_dat >= drivingQueryForTariff.start_dat                                       " +
                           "		  and otc.otc_id = otct.otc_id                                                               " +
                           "		  and TRUNC(otc.sales_start_dtm) <= TRUNC(gnvgen.systemdate)                                 " +
                           "		  and NVL(TRUNC(otc.sales_end_dtm), to_date('12/31/4000', 'mm/dd/yyyy')) >= TRUNC(gnvgen.systemdate) " +
                           "		  and NVL(TRUNC(otct.sales_end_dtm), to_date('12/31/4000','MM/DD/YYYY')) >= TRUNC(gnvgen.systemdate) " +
                           "		  and TRUNC(otct.sales_start_dtm) <= TRUNC(gnvgen.systemdate)                                " +
                           "		  and otct.sales_start_dtm >= otc.sales_start_dtm                                            " +
                           "		  and otct.sales_start_dtm <= NVL(otc.sales_end_dtm, to_date('12/31/4000', 'mm/dd/yyyy'))   " +
                           "		  and (otct.otc_id , otct.catalogue_change_id, ted.tariff_id) IN                             " +
                           "			(select otc_id, ted.catalogue_change_id, TED.tariff_id                       " + 
                           "			   from pvtariffelementdiscount2 TED,		                              " +
                           "			        pveventdiscount25        ED                                           " +
                           "			  where ED.event_discount_id = TED.event_discount_id                         " +
                           "			    and ED.dynamic_allocation_rule = 5                                       " +
                           "			    and ED.catalogue_change_id = ted.catalogue_change_id                     " +
                           "			    and ted.catalogue_change_id = ? /* catalogueChangeId */                   " +
                           "			    and ted.product_id = drivingQueryFortariff.product_id                    " +
                           "		            and ted.tariff_id = drivingQueryFortariff.tariff_id                      " +
                           "			   )                                                                         " +
                           "	      )                                                                                  " +
                           "	    union all                                                                            " +
                           "	    (select distinct teb.product_id product_id,           		                          " +
                           "	       	             teb.tariff_id tariff_id,                                                " +
                           "	     		           NVL(teb.recurring_number, 0) recurring_charges,                   " +
                           "	     		           t.tariff_name,                                                    " +
                           "			           drivingQueryForTariff.product_id prod_id,                         " +
                           "			           drivingQueryForTariff.parent_product_id parent_prod_id            " +
                           "        	              from pvtariffelementband4 teb,                                         " +
                           "        	                   pvtariff6 t,                                                      " +
                           "	                           (select distinct te.start_dat,                                    " +
                           "		                                    te.end_dat,                                      " +
                           "					    te.tariff_id,                                    " +
                           "					    te.catalogue_change_id,                          " +
                           "					    te.product_id,                                   " +
                           "					    teb.product_quantity_threshold,                  " +
                           "					    drivingQueryforProd.parent_product_id            " +
                           "	             		              from pvtariffelementband4 teb,                         " +
                           "	        		                   pvtariffelement12    te,                             " +
                           "			                           drivingQueryForProd		                    " +
                           "		                             where teb.catalogue_change_id = te.catalogue_change_id         " +
                           "		                     	         and teb.product_id = te.product_id                  " +
                           "					         and teb.tariff_id = te.tariff_id                    " +
                           "					         and teb.start_dat = te.start_dat                    " +
                           "					         and te.start_dat >= drivingQueryForProd.sales_start_dat  " +
                           "					         and te.start_dat <= NVL(drivingQueryForProd.sales_end_dat, to_date('12/31/4000', 'mm/dd/yyyy'))  " +
                           "			           and te.start_dat <= TRUNC(gnvgen.systemdate)                                     " +
                           "	        	   		   and NVL(te.end_dat, to_date('12/31/4000', 'mm/dd/yyyy')) >= TRUNC(gnvgen.systemdate) " +
                           "           		           and te.catalogue_change_id = ? /* catalogueChangeId */                                 " +
                           "           		           and te.product_id = drivingQueryForProd.product_id    " +
                           "			 ) drivingqueryfortariff                                            " + 
                           "             where t.tariff_id = teb.tariff_id                                                   " +
                           "	  	 and teb.recurring_number is not null                                            " +
                           "	  	 and teb.catalogue_change_id = drivingQueryForTariff.catalogue_change_id         " +
                           "	  	 and teb.product_id = drivingQueryForTariff.product_id                           " +
                           "	  	 and teb.tariff_id = drivingQueryForTariff.tariff_id                             " +
                           "	  	 and teb.start_dat = drivingQueryForTariff.start_dat                             " +
                           "	) 	                                                                                 " +
                           "	))                                                                                           " +
                           " where product_id = parent_prod_id                                                             " +
                           " order by tariff_id                                                                             ";
	
	/**
	 * Null until the setter injects a service or the getter's lookup succeeds; after that, every
	 * call reuses this value.
	 */
	BillingTariffService billingTariffService = null;
	
	/**
	 * Returns the cached service if one is present. Otherwise it asks the ServiceLocator singleton
	 * for the bean "ECA_BillingTariff" and caches the result. Any exception is printed and null is
	 * returned with the field left null, so a later call tries the lookup again. A null return
	 * makes the catalogue call in getAllProductPricePlans throw, and its general catch turns that
	 * into ApplicationException.
	 */
	public BillingTariffService getBillingTariffService() {
         
         if (this.billingTariffService != null) {
             return this.billingTariffService;
         }
         try {
             this.billingTariffService = (BillingTariffService) ServiceLocator.getInstance().
                                         getBean("ECA_BillingTariff");
         }catch(Exception e) {
        	 e.printStackTrace();
         }
         return this.billingTariffService;
     }
     

	/**
	 * Injecting a service here skips the locator lookup; setting null makes the next getter call
	 * look the bean up again.
	 */
	public void setBillingTariffService(BillingTariffService billingTariffService) {
	  this.billingTariffService = billingTariffService;
	}
     
	/**
	 * Returns one element per tariff row found for each root product, in product-query order, with
	 * tariffs ordered by tariff id within each product. A product with no charge rows adds
	 * nothing, and an empty array is returned when nothing matches. A null productFamily means no
	 * family filter.
	 */
	public ProductPricePlanData[] getAllProductPricePlans(IntegratorContext_1 integratorContext,
                                                    int invoicingCompanyId,
                                                    String productFamily) throws ApplicationException, ParameterException, SQLException {

    	if( traceLog.isFineEnabled() ) traceLog.traceFine("Entered getAllProductPricePlans() method of ProductPricePlanDao.");
    	if( traceLog.isFineEnabled() ) traceLog.traceFine("Input Invoicing Company Id is :  " + invoicingCompanyId );
    	    	
        Connection conn = null;
        // chargeStmt, chargeRs, attributeStmt and attributeRs are only assigned later, inside the
        // second phase.
        PreparedStatement stmt = null, chargeStmt, attributeStmt;
        ResultSet rs = null, chargeRs, attributeRs;
        
        int theLiveCatalogueId;
        // The catalogue id is resolved before any connection is opened, so a failure here exits
        // with nothing to close. The literal "USD" is passed as the currency argument.
        try {
        	theLiveCatalogueId = getBillingTariffService().readLiveBillingCatalogueByIcoCurrency_5_1(invoicingCompanyId, "USD")
            .getBillingCatalogueId();
        } catch(RemoteException e) {
			throw new ParameterException("Remote exception while invoking queryLiveBillingCatalogueByIcoCurrency_5_1."  +
		                   e.getMessage());
        } catch(Exception e) {
        	 throw new ApplicationException(e.getMessage());
        }
         
        
        // Collects one ProductPricePlanData per charge row in the second phase and is copied into
        // the returned array at the end.
        ArrayList<ProductPricePlanData> productPricePlanDataList = new ArrayList<ProductPricePlanData>  ();
        // Holds the root products read in the first phase, in the order the database returned
        // them; the product query has no order by.
        ArrayList<ProductPricePlanInfo> productPricePlanInfoList = new ArrayList<ProductPricePlanInfo>();
        // Becomes true only after every product row is read. If anything fails before that, the
        // finally block sees false and closes the connection, and the original exception
        // propagates. On success the connection is kept open for the charge phase.
        boolean productListRead = false;
        try {
                conn = getDataSource().getConnection();
                // With a filter, the fragment is appended and the prefix is bound with "%" added.
                // An empty prefix becomes "%", which matches every non-null family name.
                if (productFamily == null) {
                       stmt = conn.prepareStatement(GET_PROD_PRICE_PLAN_INFO);
                } else {
                       stmt = conn.prepareStatement(GET_PROD_PRICE_PLAN_INFO +
                                                    GET_PROD_PRICE_INFO_FOR_FAMILY);
                       stmt.setString(1, productFamily + "%");
                }
                rs = stmt.executeQuery();
                while (rs.next()) {            	
                       // Column 2, the one-letter family initial, is stored as
                       // productTypeIndicator. getInt returns 0 for a null product id.
                       productPricePlanInfoList.add(new ProductPricePlanInfo(rs.getString(1),
                                                                             rs.getString(2),
                                                                             rs.getInt(3)));
                }
                productListRead = true;
        } finally {
                // The result set is closed before its statement. An error while closing is
                // rethrown as ApplicationException, and that replaces any exception already thrown
                // from the try block.
                try {
                       if (rs != null) {
                              rs.close();
                       }
                       if (stmt != null) {
                              stmt.close();
                       }
                       // The connection is closed here only on failure. After a successful read it
                       // must stay open, because the charge loop below uses it.
                       if (!productListRead && conn != null) {
                              conn.close();
                       }
                } catch (Exception e) {
                       throw new ApplicationException(e.getMessage());
                }
         
        }
        // Copies the list into an array so that the loop can index products by position.
        ProductPricePlanInfo[] productPricePlanInfoArray = new ProductPricePlanInfo[productPricePlanInfoList.size()];
        productPricePlanInfoArray=productPricePlanInfoList.toArray(productPricePlanInfoArray);

        chargeRs = null;
        chargeStmt = null;        

        // conn is non-null here, because reaching this point requires productListRead to be true,
        // which follows a successful getConnection.
        try {
        	// One charge statement is prepared once and reused for every product, with all six
        	// parameters rebound on each pass.
        	chargeStmt = conn.prepareStatement(
        	  GET_RECURRING_CHARGES);
        	
        	for(int i=0;i<productPricePlanInfoArray.length;i++)
                {	
                	// Positions 1 to 3 match, in order, the start-with root, the literal parent id
                	// in the union, and the root filter in the union. Positions 4 to 6 match the
                	// catalogue filters in the two tariff subqueries and in the discount subquery.
                	chargeStmt.setInt(1,productPricePlanInfoArray[i].productId);        		
                	chargeStmt.setInt(2,productPricePlanInfoArray[i].productId);
                	chargeStmt.setInt(3,productPricePlanInfoArray[i].productId);
                	chargeStmt.setInt(4,theLiveCatalogueId);
                	chargeStmt.setInt(5,theLiveCatalogueId);
                	chargeStmt.setInt(6,theLiveCatalogueId);
                	// Each new executeQuery replaces chargeRs without closing the previous one. Only
                	// the last result set is closed in the finally block.
                	chargeRs = chargeStmt.executeQuery();
                
                	// Each charge row is one tariff with its summed charge; columns are 1 tariff
                	// id, 2 tariff name, 3 charge.
                	while (chargeRs.next())
                	{	         
                		attributeRs = null;                   		
                		attributeStmt = null;
                		// A new attribute statement is prepared for every tariff row and closed in
                		// the finally below, so only one is open at a time. It binds the live
                		// catalogue, the root product id (never a child's) and the tariff id from
                		// column 1 of the current charge row.
                		attributeStmt = conn.prepareStatement(GET_TARIFF_ATTRIBUTE);
                		attributeStmt.setInt(1,theLiveCatalogueId);
                		attributeStmt.setInt(2,productPricePlanInfoArray[i].productId);
                		attributeStmt.setInt(3,PersisterUtils.getInt(chargeRs,1));
                		attributeRs=attributeStmt.executeQuery();                		
                		// A fresh list for each tariff; it stays empty if the tariff has no
                		// current attributes.
                		ArrayList<PricePlanAttributeData> priceplanAttributeList = new ArrayList<PricePlanAttributeData>();
    			 
                		try {
                			while (attributeRs.next()) {
                				// Both columns are read through the nullable accessor, so an
                				// attribute row with a null name or value is still kept.
                				priceplanAttributeList.add(new PricePlanAttributeData(PersisterUtils.getStringNullable(attributeRs,1),
    		                              PersisterUtils.getStringNullable(attributeRs,2)));
                			}
                		}finally {
                			// Closes the attribute result set, then its statement, whether or not
                			// reading succeeded. A failure while closing becomes
                			// ApplicationException, which ends the whole method; the outer finally
                			// still runs and closes the charge statement and the connection.
                			try {
                				if( attributeRs != null ) {
                					attributeRs.close();
                				}
                				if( attributeStmt != null ) {
                					attributeStmt.close();
                				}
                			} catch( Exception e ) {
                				throw new ApplicationException( e.getMessage() ); 
                			}
                	}
                	PricePlanAttributeData[] pricePlanAttributeDataArray = new PricePlanAttributeData[priceplanAttributeList.size()];
                	pricePlanAttributeDataArray = priceplanAttributeList.toArray(pricePlanAttributeDataArray);
                	// Charge, tariff name and tariff id are read from the current chargeRs row, so
                	// this must run before the next call to chargeRs.next(). The product name, id
                	// and indicator are repeated for every tariff of the same product.
                	productPricePlanDataList.add(new ProductPricePlanData(productPricePlanInfoArray[i].rootProductName,
				                      productPricePlanInfoArray[i].productId,
				                      productPricePlanInfoArray[i].productTypeIndicator,
				                      PersisterUtils.getBigInt(chargeRs,3), // charges
				                      PersisterUtils.getString(chargeRs, 2), // tariff name
				                      PersisterUtils.getInt(chargeRs,1), // tariff Id
				                      pricePlanAttributeDataArray));	          		
                	}
                }
            
        		
        } finally {
        	// Closes the last charge result set, the charge statement and then the connection, on
        	// success or failure, ending the connection opened in the first phase. An error during
        	// closing is rethrown as ApplicationException.
        	try {
        		if (chargeRs != null) {
        			chargeRs.close();
        		}
        		if (chargeStmt != null) {
        			chargeStmt.close();
        		}
        		if (conn != null) {
        			conn.close();
        		}
        	}
        	catch (Exception e) {
        		throw new ApplicationException(e.getMessage());
        	}
         
        }
               
        // Copies the collected rows into a correctly sized array; an empty list produces an empty
        // array, never null.
        ProductPricePlanData[] productPricePlanDataArray= new ProductPricePlanData[productPricePlanDataList.size()];
        productPricePlanDataArray=productPricePlanDataList.toArray(productPricePlanDataArray);
       
        return productPricePlanDataArray;
     
	}


	
}
