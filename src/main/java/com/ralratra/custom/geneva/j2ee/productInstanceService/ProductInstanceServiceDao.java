/*
 * Writes and reads the attribute history of customer product instances through JDBC, using
 * connections from the data source held by JdbcDaoSupport. The write method checks paired old and
 * new inputs, binds them in a fixed order to a 15-parameter stored procedure call, and adds a flag
 * chosen by which sides are present. The query method takes exactly one of three keys. A
 * subscription id is first resolved to a product instance key, and results are grouped into one
 * entry per customer. Each method opens and closes its own connection, and other failures are
 * rewrapped as ApplicationException carrying only the message.
 */
package com.ralratra.custom.geneva.j2ee.productInstanceService;

import com.ralratra.custom.geneva.j2ee.subscriptionService.SubscriptionServiceDao;
import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.product.ProductAttrPK;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.HistoriedProductInstanceAttrData;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;
import com.ralratra.iml.commonIML.ParameterException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class ProductInstanceServiceDao extends JdbcDaoSupport {

    /**
     * Fifteen placeholders, bound in this order by parameterIndex below: customer ref and product
     * seq, six old-side values, six new-side values, then the create/modify/delete flag.
     */
    private static final String CMD_ATTR_HIST =
            "{call rb_custom.cspProductInstance.createModifyDeleteAttrHistory(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

    /**
     * Used only to test existence: any returned row means the product instance exists, and the
     * selected value is not read.
     */
    private static final String QUERY_PRODINSTEXISTS =
            "select 1 from custhasproduct where customer_ref=? and product_seq=?";

    /**
     * The column order must match the positional reads in the product-instance branch: product id,
     * sub id, effective dtm, start, end, value.
     */
    private static final String QUERY_PRODINST =
            "select PRODUCT_ID,PRODUCT_ATTRIBUTE_SUBID,EFFECTIVE_DTM,START_DAT,END_DAT,ATTRIBUTE_VALUE from " +
                    "rb_custom.custproductattrdetailshistory where customer_Ref=? and product_seq=?";

    /**
     * Ordered by customer_ref so that each customer's rows arrive together, which the grouping
     * loop depends on.
     */
    private static final String QUERY_ATTRVALUE =
            "select CUSTOMER_REF,PRODUCT_SEQ,PRODUCT_ID,PRODUCT_ATTRIBUTE_SUBID,EFFECTIVE_DTM,START_DAT,END_DAT,ATTRIBUTE_VALUE "+
                    "from rb_custom.custproductattrdetailshistory where ATTRIBUTE_VALUE=? order by customer_ref";

    private static final String version = "ProductInstanceServiceDao.java-2";

    /**
     * Each side is an effective datetime plus attribute fields, where Long.MIN_VALUE for the
     * datetime and null for the fields mean that side is absent. Which sides are present decides
     * create, update or delete. For example, oldEffDtmNbl = Long.MIN_VALUE, oldAttrFields = null
     * and both new values given selects flag C.
     */
    public void createModifyOrDeleteCustProdInstAttrHistory(IntegratorContext_1 context,
                                                            ProductInstancePK prodInstPK,
                                                            long oldEffDtmNbl,
                                                            HistoriedProductInstanceAttrData oldAttrFields,
                                                            long newEffDtmNbl,
                                                            HistoriedProductInstanceAttrData newAttrFields)
            throws ParameterException, NoSuchEntityException, ApplicationException {


        Connection con = null;
        CallableStatement callStat = null;

        try {

            // Each side must be wholly present or wholly absent. A real datetime with null fields,
            // or fields with Long.MIN_VALUE, is rejected before any connection is opened.
            if ((oldEffDtmNbl != Long.MIN_VALUE && oldAttrFields == null)
                    || (oldEffDtmNbl == Long.MIN_VALUE && oldAttrFields != null))
                throw new ParameterException("Both Old effective dtm and old Attribute fields must be provided. ");

            if ((newEffDtmNbl != Long.MIN_VALUE && newAttrFields == null)
                    || (newEffDtmNbl == Long.MIN_VALUE && newAttrFields != null))
                throw new ParameterException("Both new effective dtm and new Attribute fields must be provided. ");


            // A present side needs a key, product id, sub id, start date and value, where
            // Integer.MIN_VALUE and Long.MIN_VALUE count as missing. The end date is not checked
            // and may be absent.
            if (oldAttrFields != null
                    && (oldAttrFields.getProductAttrPK() == null
                    || oldAttrFields.getProductAttrPK().getProductId() == Integer.MIN_VALUE
                    || oldAttrFields.getProductAttrPK().getProductAttrSubId() == Integer.MIN_VALUE
                    || oldAttrFields.getStartDat() == Long.MIN_VALUE
                    || oldAttrFields.getAttributeValue() == null))
                throw new ParameterException("All Mandatory old Attribute fields must be provided. ");


            if (newAttrFields != null
                    && (newAttrFields.getProductAttrPK() == null
                    || newAttrFields.getProductAttrPK().getProductId() == Integer.MIN_VALUE
                    || newAttrFields.getProductAttrPK().getProductAttrSubId() == Integer.MIN_VALUE
                    || newAttrFields.getStartDat() == Long.MIN_VALUE
                    || newAttrFields.getAttributeValue() == null))
                throw new ParameterException("All Mandatory new Attribute fields must be provided. ");

            // The connection is opened only after all validation, so a rejected request never
            // reaches the database.
            con = getDataSource().getConnection();
            callStat = con.prepareCall(CMD_ATTR_HIST);

            // The index grows by one after each bind and reaches 15 for the flag.
            int parameterIndex = 1;

            PersisterUtils.setVarchar20("customerRef", callStat, parameterIndex++, prodInstPK.getCustomerRef());
            PersisterUtils.setNumber9("productSeq", callStat, parameterIndex++, prodInstPK.getProductSeq());

            PersisterUtils.setTimestampNbl("oldEffectiveDate", callStat, parameterIndex++, oldEffDtmNbl);
            // For an absent side the sentinel values and null are still bound, so every case fills
            // the same fifteen slots.
            PersisterUtils.setNumber9Nbl("oldProductId", callStat, parameterIndex++, oldAttrFields!=null?oldAttrFields.getProductAttrPK().getProductId():Integer.MIN_VALUE );
            PersisterUtils.setNumber9Nbl("oldProductAttrSubId", callStat, parameterIndex++, oldAttrFields!=null?oldAttrFields.getProductAttrPK().getProductAttrSubId():Integer.MIN_VALUE);
            PersisterUtils.setDateNbl("oldStartDate", callStat, parameterIndex++, oldAttrFields!=null?oldAttrFields.getStartDat():Long.MIN_VALUE);
            PersisterUtils.setDateNbl("oldEndDate", callStat, parameterIndex++, oldAttrFields!=null?oldAttrFields.getEndDatNbl():Long.MIN_VALUE);
            PersisterUtils.setVarchar40Nullable("oldAttrValue", callStat, parameterIndex++, oldAttrFields!=null?oldAttrFields.getAttributeValue():null);

            PersisterUtils.setTimestampNbl("newEffectiveDate", callStat, parameterIndex++, newEffDtmNbl);
            PersisterUtils.setNumber9Nbl("newProductId", callStat, parameterIndex++, newAttrFields!=null?newAttrFields.getProductAttrPK().getProductId():Integer.MIN_VALUE);
            PersisterUtils.setNumber9Nbl("newProductAttrSubId", callStat, parameterIndex++, newAttrFields!=null?newAttrFields.getProductAttrPK().getProductAttrSubId():Integer.MIN_VALUE);
            PersisterUtils.setDateNbl("newStartDate", callStat, parameterIndex++, newAttrFields!=null?newAttrFields.getStartDat():Long.MIN_VALUE);
            PersisterUtils.setDateNbl("newEndDate", callStat, parameterIndex++, newAttrFields!=null?newAttrFields.getEndDatNbl():Long.MIN_VALUE);
            PersisterUtils.setVarchar40Nullable("newAttrValue", callStat, parameterIndex++, newAttrFields!=null?newAttrFields.getAttributeValue():null);

            // The flag follows from which sides are present: both gives U, new only gives C, old
            // only gives D.
            if(oldAttrFields !=null && newAttrFields != null){                              // Update case

                PersisterUtils.setVarchar1("CreateModDelFlag",callStat,parameterIndex++,"U");

            }else if(oldAttrFields ==null && newAttrFields != null) {                       // Create case

                PersisterUtils.setVarchar1("CreateModDelFlag",callStat,parameterIndex++,"C");

            }else if (oldAttrFields !=null && newAttrFields == null){                       // Delete case

                PersisterUtils.setVarchar1("CreateModDelFlag",callStat,parameterIndex++,"D");

            }else{                                                                          // Neither case

                // With neither side present, the two-character value DA is bound through the
                // Varchar2 setter instead of a one-character flag.
                PersisterUtils.setVarchar2("CreateModDelFlag",callStat,parameterIndex++,"DA");

            }

            callStat.execute();

        } catch (ParameterException e) {
            // ParameterException and ApplicationException are rethrown as they are, because the
            // generic catch below would otherwise rewrap them.
            throw e;
        } catch (ApplicationException e) {
            throw e;
        } catch (Exception e) {
            // Any other failure, such as an SQLException, becomes an ApplicationException with
            // only its message, so the original cause and stack are not kept.
            throw new ApplicationException(e.getMessage());
        } finally {
            // The statement is closed before its connection. A close failure is printed and
            // swallowed, so it does not replace the outcome of the try block.
            try {
                if (callStat != null) callStat.close();

                if (con != null) con.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Exactly one of prodInstPK, subscriptionId and attrValue must be non-null. The key and
     * subscription paths yield at most one customer entry, and the attribute-value path yields one
     * entry per matching customer. No matches gives an empty array, except that an unknown product
     * instance raises NoSuchEntityException.
     */
    public QueryAllProdInstAttrHistResult_1 queryAllProdInstAttrHistory(IntegratorContext_1 context,
                                                                        ProductInstancePK prodInstPK,
                                                                        String subscriptionId,
                                                                        String attrValue) throws ParameterException, NoSuchEntityException, ApplicationException {

          Connection con = null;
          CallableStatement callStat = null;
          ResultSet rs = null;
          // resultArrList gathers one CustProdInstAttrHistData per customer. resultHashMap groups
          // attribute-value rows by customer ref. historyArrList is the list being filled for the
          // current product instance or customer.
          ArrayList<CustProdInstAttrHistData> resultArrList = new ArrayList<CustProdInstAttrHistData>();
          HashMap<String,ArrayList<ProdInstAttrHistData>> resultHashMap = new HashMap<String,ArrayList<ProdInstAttrHistData>>();
          ArrayList<ProdInstAttrHistData> historyArrList = new ArrayList<ProdInstAttrHistData>();
          ProdInstAttrHistData prodHistResult = null;
          HistoriedProductInstanceAttrData prodHistAttrResult = null;

          try {

              if (prodInstPK == null && subscriptionId == null && attrValue == null) {
                  throw new ParameterException("At least one input must be provided.");
              }

              // Any two non-null inputs are rejected, so together with the check above exactly one
              // search key is used.
              if ((prodInstPK != null && subscriptionId != null) ||
                      (subscriptionId != null && attrValue != null) ||
                      (prodInstPK != null && attrValue != null)) {

                  throw new ParameterException("Only one input should be provided");
              }

              con = getDataSource().getConnection();

              //Query based on subscription Id

              if (subscriptionId != null){

                  // The subscription is resolved as of the database system date, read on the same
                  // connection.
                  long systemDate = SubscriptionServiceDao.getSystemDate(con);
                  SubscriptionPK subscriptionPK = SubscriptionServiceDao.getSubscriptionInstance(subscriptionId,
                          systemDate, con, false);


                  // The subscription seq is used as the product seq, with Integer.MIN_VALUE in the
                  // first key field. Because prodInstPK is now non-null, the next block also runs
                  // on the subscription path.
                  prodInstPK = new ProductInstancePK(Integer.MIN_VALUE, subscriptionPK.getCustomerRef(), subscriptionPK.getSubscriptionSeq());

              }

              /* Query based on productInstancePK */

              if (prodInstPK != null) {

                  // Existence is checked first. An instance with no history rows then returns an
                  // empty result, while a nonexistent one raises NoSuchEntityException.
                  callStat = con.prepareCall(QUERY_PRODINSTEXISTS);

                  int parameterIndex = 1;

                  PersisterUtils.setVarchar20("customerRef", callStat, parameterIndex++, prodInstPK.getCustomerRef());
                  PersisterUtils.setNumber9("productSeq", callStat, parameterIndex++, prodInstPK.getProductSeq());

                  rs = callStat.executeQuery();

                  if (!rs.next()) {

                      throw new NoSuchEntityException("Product Instance with CustomerRef :" + prodInstPK.getCustomerRef() +
                              " and Product Seq:" + prodInstPK.getProductSeq() + " does not Exist");
                  }

                  /* QUERY_PRODINST */

                  rs.close();
                  callStat.close();
                  callStat = con.prepareCall(QUERY_PRODINST);

                  parameterIndex = 1;

                  PersisterUtils.setVarchar20("customerRef",  callStat, parameterIndex++, prodInstPK.getCustomerRef());
                  PersisterUtils.setNumber9("productSeq", callStat, parameterIndex++, prodInstPK.getProductSeq());

                  // The earlier statement and result set are closed before callStat and rs are
                  // reassigned; finally closes only the last statement.
                  rs = callStat.executeQuery();

                  // Columns are read by position 1 to 6 in the SELECT's order. Each row becomes
                  // one history entry that shares the given or resolved prodInstPK.
                  while(rs.next()){

                      prodHistResult = new ProdInstAttrHistData();
                      prodHistAttrResult = new HistoriedProductInstanceAttrData();

                      parameterIndex = 1;

                      int productId = PersisterUtils.getNumber9(rs, parameterIndex++);
                      int productAttrSubId = PersisterUtils.getNumber9(rs, parameterIndex++);
                      long effectiveDtm = PersisterUtils.getTimestamp(rs,parameterIndex++);
                      long startDat = PersisterUtils.getTimestamp(rs,parameterIndex++);
                      long endDat = PersisterUtils.getTimestampNbl(rs,parameterIndex++);
                      String attribValue = PersisterUtils.getStringNullable(rs,parameterIndex++);

                      prodHistAttrResult.setProductAttrPK(new ProductAttrPK(productId,productAttrSubId));
                      prodHistAttrResult.setStartDat(startDat);
                      prodHistAttrResult.setEndDatNbl(endDat);
                      prodHistAttrResult.setAttributeValue(attribValue);

                      prodHistResult.setProductInstancePK(prodInstPK);
                      prodHistResult.setEffectiveDtm(effectiveDtm);
                      prodHistResult.setAttributeFields(prodHistAttrResult);

                      historyArrList.add(prodHistResult);
                  }

                  // Only a non-empty history adds an entry, so a product instance without history
                  // yields an empty result array.
                  if(historyArrList.size()!=0){
                      ProdInstAttrHistData[] prodHistResultArray = new ProdInstAttrHistData[historyArrList.size()];
                      prodHistResultArray = historyArrList.toArray(prodHistResultArray);

                      CustProdInstAttrHistData dataSetResult = new CustProdInstAttrHistData();
                      // The CustomerPK is built from the customer ref alone, with
                      // Integer.MIN_VALUE in its first field.
                      dataSetResult.setCustomerPK(new CustomerPK(Integer.MIN_VALUE,prodInstPK.getCustomerRef()));
                      dataSetResult.setProdInstAttrHistDataArray(prodHistResultArray);

                      resultArrList.add(dataSetResult);
                  }


              }

              /*Query based on Attribute Value */

              if(attrValue!=null){

                  callStat = con.prepareCall(QUERY_ATTRVALUE);

                  int parameterIndex = 1;
                  // The grouping key starts as a single space, so the first row's customer ref
                  // normally differs from it and opens the first list.
                  String groupCustRef = " ";

                  PersisterUtils.setVarchar40("attributeValue", callStat, parameterIndex++, attrValue);

                  rs = callStat.executeQuery();

                  while(rs.next()){

                      prodHistResult = new ProdInstAttrHistData();
                      prodHistAttrResult = new HistoriedProductInstanceAttrData();
                      parameterIndex = 1;

                      String customerRef = PersisterUtils.getString(rs,parameterIndex++);
                      int productSeq = PersisterUtils.getNumber9(rs,parameterIndex++);
                      int productId = PersisterUtils.getNumber9(rs,parameterIndex++);
                      int productAttrSubId = PersisterUtils.getNumber9(rs,parameterIndex++);
                      long effectiveDtm = PersisterUtils.getTimestamp(rs,parameterIndex++);
                      long startDat = PersisterUtils.getTimestamp(rs,parameterIndex++);
                      long endDat = PersisterUtils.getTimestampNbl(rs,parameterIndex++);
                      String attribValue = PersisterUtils.getStringNullable(rs,parameterIndex++);

                      prodHistAttrResult.setProductAttrPK(new ProductAttrPK(productId,productAttrSubId));
                      prodHistAttrResult.setStartDat(startDat);
                      prodHistAttrResult.setEndDatNbl(endDat);
                      prodHistAttrResult.setAttributeValue(attribValue);

                      prodHistResult.setProductInstancePK(new ProductInstancePK(Integer.MIN_VALUE,customerRef,productSeq));
                      prodHistResult.setEffectiveDtm(effectiveDtm);
                      prodHistResult.setAttributeFields(prodHistAttrResult);

                      // A change of customer ref starts a fresh list. Since rows are ordered by
                      // customer_ref, rows A1, A2, B1 give the lists [A1, A2] and [B1].
                      if(!groupCustRef.equals(customerRef)){

                          historyArrList = new ArrayList<ProdInstAttrHistData>();
                          groupCustRef = customerRef;

                      }

                      historyArrList.add(prodHistResult);

                      // Putting the current list under its customer ref on each row keeps the map
                      // entry pointing at the list being filled. Repeated puts only overwrite the
                      // same entry.
                      if(groupCustRef.equals(customerRef))
                          resultHashMap.put(customerRef,historyArrList);

                  }

                  // HashMap iteration does not follow the query's customer_ref order, so customer
                  // entries can come out in any order.
                  for (Map.Entry<String, ArrayList<ProdInstAttrHistData>> entry : resultHashMap.entrySet()) {

                      CustProdInstAttrHistData dataSetResult = new CustProdInstAttrHistData();
                      ProdInstAttrHistData[] prodHistResultArray = new ProdInstAttrHistData[entry.getValue().size()];
                      prodHistResultArray = entry.getValue().toArray(prodHistResultArray);

                      dataSetResult.setCustomerPK(new CustomerPK(Integer.MIN_VALUE,entry.getKey()));
                      dataSetResult.setProdInstAttrHistDataArray(prodHistResultArray);

                      resultArrList.add(dataSetResult);

                  }


              }
          }catch (ParameterException e){
              throw e;
          }catch (NoSuchEntityException e1){
              // NoSuchEntityException from the existence check passes through unchanged instead of
              // being wrapped by the generic catch.
              throw e1;
          }
          catch(ApplicationException e){
              throw e;
          }catch(Exception e){
              throw new ApplicationException(e.getMessage());
          }finally{
              // Close failures are printed and swallowed here, as in the write method.
              try {
                  if (callStat != null) callStat.close();

                  if (con != null) con.close();
              }catch (SQLException e) {
                  e.printStackTrace();
              }
          }

          // The result is built after the finally block, so it is returned only when no exception
          // has left the try block.
          CustProdInstAttrHistData[] resultArray = new CustProdInstAttrHistData[resultArrList.size()];
          resultArray = resultArrList.toArray(resultArray);

          return new QueryAllProdInstAttrHistResult_1(resultArray);
    }

}
