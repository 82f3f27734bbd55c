package com.ralratra.custom.geneva.j2ee.subscriptionService;

import com.ralratra.custom.geneva.j2ee.util.PersisterUtils;
import com.ralratra.geneva.j2ee.ApplicationException;
import com.ralratra.geneva.j2ee.NoSuchEntityException;
import com.ralratra.geneva.j2ee.address.AddressPK;
import com.ralratra.geneva.j2ee.address.r5_1.AddressData;
import com.ralratra.geneva.j2ee.address.r5_1.AddressDataJoin;
import com.ralratra.geneva.j2ee.address.r5_1.NewAddressData;
import com.ralratra.geneva.j2ee.contact.ContactPK;
import com.ralratra.geneva.j2ee.contact.CreateContactResult_1;
import com.ralratra.geneva.j2ee.contact.r5_1.ContactData;
import com.ralratra.geneva.j2ee.contact.r5_1.ContactDataJoin;
import com.ralratra.geneva.j2ee.contact.r5_1.ContactSummaryJoin;
import com.ralratra.geneva.j2ee.contact.r5_1.HistoriedContactDataJoin;
import com.ralratra.geneva.j2ee.contact.r5_1.NewContactData;
import com.ralratra.geneva.j2ee.contact.r5_1.NewHistoriedContactData;
import com.ralratra.geneva.j2ee.customer.CustomerPK;
import com.ralratra.geneva.j2ee.product.ProductDataJoin_6;
import com.ralratra.geneva.j2ee.productInstance.ProductInstanceDataJoin_9;
import com.ralratra.geneva.j2ee.productInstance.ProductInstancePK;
import com.ralratra.geneva.j2ee.productInstance.r5_1.NewProductInstanceAddressData;
import com.ralratra.geneva.j2ee.subscription.SubscriptionPK;
import com.ralratra.iml.commonIML.IntegratorContext_1;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class SubscriptionServiceDao extends JdbcDaoSupport
{   
	/**
	 * The regexp_substr ... connect by level subquery splits a comma-separated list into one row
	 * per element. That is why the same list is bound twice. Only rows with no end date, or one
	 * ending on or after the bound date, are kept.
	 */
	private String ADDRESS_SEQ_SQL2 = "select distinct address_seq  from custproductaddress cpa where cpa.customer_ref = ?   and cpa.product_seq IN (select regexp_substr(?,'[^,]+', 1, level) from dual connect by regexp_substr(?, '[^,]+', 1, level) is not null) and (end_dat is null or end_dat >= ?)";
	private String ADDRESS_CONTACT_SEQ_SQL = "select contact_seq,address_seq from contactdetails where customer_ref=? and contact_seq IN (select regexp_substr(?,'[^,]+', 1, level) from dual connect by regexp_substr(?, '[^,]+', 1, level) is not null)";
	private String CUSTPRODADDRESS_SQL = "select customer_ref, product_seq, address_seq, start_dat, end_dat, UST_USEDFORTAXPURPOSES_BOO from custproductaddress where customer_ref=? and product_seq=? and (end_dat is null or end_dat >= ?)";

	/**
	 * Copies the addresses and contacts used by a subscription and its product instances from the
	 * source customer to the target customer. Returns two maps: index 0 maps old to new address
	 * seqs, index 1 maps old to new contact seqs. It also stores both maps and the per-product
	 * address data through setters. Statements are closed here, but the connection is left to the
	 * caller.
	 */
	private ArrayList<HashMap<Integer, Integer>> createAddressContactAndBCForTransfer(IntegratorContext_1 integratorContext, String targetCustomer,
			String targetAccount, SubscriptionPK subscriptionPK, ProductInstancePK[] productInstaceArray, long transferDtm,
			long derivedEffectiveDateForTransfer, int catalogueChangeId, Connection conn) throws SQLException,
			ApplicationException, RemoteException, NoSuchEntityException
	{
		Integer productSeq = subscriptionPK.getSubscriptionSeq();
		// Comma list of product seqs that starts with the subscription seq. For example,
		// subscription 5 with instances 12 and 13 gives "5,12,13".
		String PRODUCT_SQL = productSeq.toString();
		String CONTACT_SQL = null;
		Integer contactSeq = null;

		// One extra slot holds the subscription itself, which is added as the last product
		// instance.
		int subProdLenthg = productInstaceArray.length + 1;
		ProductInstancePK[] subsProdInst = new ProductInstancePK[subProdLenthg];

		HashMap<Integer, Integer> oldNewAddressSeqMap = new HashMap<Integer, Integer>();
		HashMap<Integer, Integer> oldNewContactSeqMap = new HashMap<Integer, Integer>();
		HashMap<Integer, NewProductInstanceAddressData[]> productAddressMap = new HashMap<Integer, NewProductInstanceAddressData[]>();

		int sub = 0;
		for (ProductInstancePK productInstancePK : productInstaceArray)
		{
			productSeq = productInstancePK.getProductSeq();
			PRODUCT_SQL = PRODUCT_SQL + "," + productSeq.toString();
			subsProdInst[sub] = productInstancePK;
			sub++;
		}
		subsProdInst[sub] = new ProductInstancePK(Integer.MIN_VALUE, subscriptionPK.getCustomerRef(),
				subscriptionPK.getSubscriptionSeq());

		PreparedStatement stmt = null;
		PreparedStatement stmt1 = null;
		PreparedStatement stmt2 = null;
		ResultSet rs = null;
		ResultSet rs1 = null;
		ResultSet rs2 = null;
		try
		{
			stmt = conn.prepareStatement(CONTACT_SEQ_SQL);
			PersisterUtils.setVarchar20("customerRef", stmt, 1, subscriptionPK.getCustomerRef());
			PersisterUtils.setVarcharUnbounded("productInstances", stmt, 2, PRODUCT_SQL);
			PersisterUtils.setVarcharUnbounded("productInstances", stmt, 3, PRODUCT_SQL);
			PersisterUtils.setDate("endDate", stmt, 4, transferDtm);
			rs = stmt.executeQuery();
			ArrayList<Integer> contactSeqList = new ArrayList<Integer>();
			while (rs.next())
			{
				contactSeq = rs.getInt(1);
				// CONTACT_SQL stays null when no contact rows come back, and that null selects the
				// address query that takes no contacts.
				CONTACT_SQL = CONTACT_SQL == null ? contactSeq.toString() : CONTACT_SQL + "," + contactSeq.toString();
				contactSeqList.add(contactSeq);
			}

			ArrayList<Integer> addressSeqList = new ArrayList<Integer>();
			if (CONTACT_SQL != null)
			{
				stmt1 = conn.prepareStatement(ADDRESS_SEQ_SQL1);
				PersisterUtils.setVarchar20("customerRef", stmt1, 1, subscriptionPK.getCustomerRef());
				PersisterUtils.setVarcharUnbounded("product_sql", stmt1, 2, PRODUCT_SQL);
				PersisterUtils.setVarcharUnbounded("product_sql", stmt1, 3, PRODUCT_SQL);
				PersisterUtils.setDate("endDate", stmt1, 4, transferDtm);
				PersisterUtils.setVarchar20("customerRef", stmt1, 5, subscriptionPK.getCustomerRef());
				PersisterUtils.setVarcharUnbounded("contact_sql", stmt1, 6, CONTACT_SQL);
				PersisterUtils.setVarcharUnbounded("contact_sql", stmt1, 7, CONTACT_SQL);
				PersisterUtils.setDate("endDate", stmt1, 8, transferDtm);
				rs1 = stmt1.executeQuery();
				while (rs1.next())
				{
					addressSeqList.add(new Integer(rs1.getInt(1)));
				}
			}
			else
			{
				stmt1 = conn.prepareStatement(ADDRESS_SEQ_SQL2);
				PersisterUtils.setVarchar20("customerRef", stmt1, 1, subscriptionPK.getCustomerRef());
				PersisterUtils.setVarcharUnbounded("product_sql", stmt1, 2, PRODUCT_SQL);
				PersisterUtils.setVarcharUnbounded("product_sql", stmt1, 3, PRODUCT_SQL);
				PersisterUtils.setDate("endDate", stmt1, 4, transferDtm);
				rs1 = stmt1.executeQuery();
				while (rs1.next())
				{
					addressSeqList.add(new Integer(rs1.getInt(1)));
				}
			}

			if (CONTACT_SQL != null)
			{
				stmt2 = conn.prepareStatement(ADDRESS_CONTACT_SEQ_SQL);
				PersisterUtils.setVarchar20("customerRef", stmt2, 1, subscriptionPK.getCustomerRef());
				PersisterUtils.setVarcharUnbounded("contact_sql", stmt2, 2, CONTACT_SQL);
				PersisterUtils.setVarcharUnbounded("contact_sql", stmt2, 3, CONTACT_SQL);
				rs2 = stmt2.executeQuery();

				int i = 0;
				while (rs2.next())
				{
					int contactSequence = rs2.getInt(1);
					int addressSequence = rs2.getInt(2);
					// indexOf autoboxes the int, so this looks up the value, while remove(int)
					// removes by position. An address used by a contact is dropped from the list
					// here, so the loop after this one does not copy it a second time.
					int addressSeqIndex = addressSeqList.indexOf(addressSequence);
					if (addressSeqIndex != -1)
					{
						addressSeqList.remove(addressSeqIndex);
					}

					AddressData addressData = this.getAddressService().queryAddress_5_1(new AddressDataJoin(),
							new AddressPK(Integer.MIN_VALUE, subscriptionPK.getCustomerRef(), addressSequence));
					// Before each service call the external API call id gets one more suffix, so
					// each call carries a distinct id. The suffixes add up across iterations: "X"
					// becomes "X#", then "X#1", then "X#12", and the next contact starts from
					// "X#12#".
					if (integratorContext != null && integratorContext.getExternalAPICallId() != null)
					{
						integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
					}
					AddressPK addressPK = this.getAddressService().createAddress_6(integratorContext,
							new CustomerPK(Integer.MIN_VALUE, targetCustomer),
							new NewAddressData(addressData.getCountryId(), addressData.getAddressFormatId(), addressData.getZipcode(),
									addressData.getAddressLines(), addressData.getUSTJcode(), addressData.getUSTIncityBoo()));

					oldNewAddressSeqMap.put(addressSequence, addressPK.getAddressSeq());

					if (integratorContext != null && integratorContext.getExternalAPICallId() != null)
					{
						integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "1");
					}
					ContactData oldContactData = this.getContactService().queryContact_6(
							integratorContext,// INTEGRATOR CONTEXT
							new ContactDataJoin(new ContactSummaryJoin(), new HistoriedContactDataJoin(), null),
							new ContactPK(Integer.MIN_VALUE, subscriptionPK.getCustomerRef(), contactSequence), transferDtm);

					if (integratorContext != null && integratorContext.getExternalAPICallId() != null)
					{
						integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "2");
					}
					// The new contact's historied data starts at the transfer date and points to
					// the address copy just created for it.
					CreateContactResult_1 newContractData = this.getContactService().createContact_2(integratorContext,
							new CustomerPK(Integer.MIN_VALUE, targetCustomer), new NewContactData(oldContactData.getContactTypeId(),
									oldContactData.getTitle(), oldContactData.getFirstName(), oldContactData.getInitials(),
									oldContactData.getLastName(), oldContactData.getNamePostFix(), oldContactData.getAddressName(),
									oldContactData.getSalutationName(), oldContactData.getLanguageId(), oldContactData.getContactNotesTxt(),
									new NewHistoriedContactData(transferDtm, oldContactData.getHistoriedContactData()
											.getDaytimeContactTel(), oldContactData.getHistoriedContactData().getDaytimeExtension(),
											oldContactData.getHistoriedContactData().getEveningContactTel(), oldContactData
													.getHistoriedContactData().getEveningExtension(), oldContactData.getHistoriedContactData()
													.getFaxContactTel(), oldContactData.getHistoriedContactData().getMobileContactTel(),
											oldContactData.getHistoriedContactData().getEdiAddress(), oldContactData.getHistoriedContactData()
													.getEmailAddress(), oldContactData.getHistoriedContactData().getPosition(), oldContactData
													.getHistoriedContactData().getDepartment(), addressPK)), null);

					oldNewContactSeqMap.put(contactSequence, newContractData.getContactPK().getContactSeq());
					i++;
				}
			}

			// Addresses left in the list are used by products but not by any selected contact, so
			// they are copied on their own.
			if (addressSeqList != null && addressSeqList.size() > 0)
			{
				Integer[] addressSeq = new Integer[addressSeqList.size()];
				addressSeq = addressSeqList.toArray(addressSeq);

				for (int i = 0; i < addressSeq.length; i++)
				{

					AddressData addressData = this.getAddressService().queryAddress_5_1(new AddressDataJoin(),
							new AddressPK(Integer.MIN_VALUE, subscriptionPK.getCustomerRef(), addressSeq[i]));
					if (integratorContext != null && integratorContext.getExternalAPICallId() != null)
					{
						integratorContext.setExternalAPICallId(integratorContext.getExternalAPICallId() + "#");
					}
					AddressPK address = this.getAddressService().createAddress_6(integratorContext,
							new CustomerPK(Integer.MIN_VALUE, targetCustomer),
							new NewAddressData(addressData.getCountryId(), addressData.getAddressFormatId(), addressData.getZipcode(),
									addressData.getAddressLines(), addressData.getUSTJcode(), addressData.getUSTIncityBoo()));
					oldNewAddressSeqMap.put(addressSeq[i], address.getAddressSeq());
				}
			}

			ArrayList<HashMap<Integer, Integer>> result = new ArrayList<HashMap<Integer, Integer>>(2);
			result.add(oldNewAddressSeqMap);
			result.add(oldNewContactSeqMap);

			setOldNewAddressSeq(oldNewAddressSeqMap);
			setOldNewContactSeq(oldNewContactSeqMap);

			for (ProductInstancePK productInstancePK : subsProdInst)
			{
				ArrayList<NewProductInstanceAddressData> prodAddressDataList = new ArrayList<NewProductInstanceAddressData>();
				// The start date is reset for each product instance. For lines tax products it is
				// recomputed for each address row.
				long startDate = transferDtm;
				PreparedStatement stmt3 = conn.prepareStatement(CUSTPRODADDRESS_SQL);
				ResultSet rs3 = null;
				try
				{
					PersisterUtils.setVarchar20("customer_ref", stmt3, 1, subscriptionPK.getCustomerRef());
					PersisterUtils.setNumber9("productSeq", stmt3, 2, productInstancePK.getProductSeq());
					PersisterUtils.setDateNbl("end_dat", stmt3, 3, startDate);
					rs3 = stmt3.executeQuery();

					while (rs3.next())
					{
						String ustTaxPurpose = rs3.getString(6);
						Boolean ustTaxPurposeBoo = null;
						// Only "T" and "F" map to a Boolean. Any other value, or null, leaves the
						// flag null.
						if (ustTaxPurpose != null && ustTaxPurpose.equals("T"))
						{
							ustTaxPurposeBoo = true;
						}
						else if (ustTaxPurpose != null && ustTaxPurpose.equals("F"))
						{
							ustTaxPurposeBoo = false;
						}

						// Every address row found here must already be a key in the old-to-new
						// address map. A missing key makes this unboxing throw
						// NullPointerException, which the outer catch turns into an
						// ApplicationException.
						int newAddressSeq = getOldNewAddressSeq().get(rs3.getInt(3));
						AddressPK addressPK = new AddressPK(Integer.MIN_VALUE, targetCustomer, newAddressSeq);
						java.sql.Date endDate = rs3.getDate(5);
						// Long.MIN_VALUE marks an address link with no end date.
						long derivedEndDate = Long.MIN_VALUE;
						if (endDate != null)
						{
							derivedEndDate = endDate.getTime();
						}

						/*
						 * Check whether the product instance is a lines tax product; if so the tariff id
						 * is returned, otherwise Integer.MIN_VALUE.
						 */
						int tariffId = this.checkIfProductInstanceIsLinesTaxProduct(subscriptionPK.getCustomerRef(), 
								productInstancePK.getProductSeq(), conn);
						if(tariffId != Integer.MIN_VALUE)
						{
							
							
							// The product id is only needed to work out the effective start date
							// of a lines tax product.
							int productId = this.getProductInstanceService().queryProductInstance_10(integratorContext,
									new ProductInstanceDataJoin_9(null, null, null, new ProductDataJoin_6(), null, null),productInstancePK,
									transferDtm, Integer.MIN_VALUE).getProductInstanceData().getProductData().getProductId();
							
							startDate = this.getEffectiveStartDatForLineProduct(tariffId,productId,
									transferDtm,"TRANSFER", Long.MIN_VALUE,
									derivedEffectiveDateForTransfer,catalogueChangeId,conn);
							
							/*
							 * Truncate start date if it not truncated already.
							 */
							startDate = PersisterUtils.truncate(startDate);
						}
						// The start date is whichever is later, the computed one or the row's own
						// start_dat. For example, a transfer on day 10 and a row starting on day
						// 15 give day 15.
						long derivedStartDate = (startDate > rs3.getDate(4).getTime()) ? startDate : rs3.getDate(4).getTime();

						prodAddressDataList.add(new NewProductInstanceAddressData(addressPK, ustTaxPurposeBoo, derivedStartDate,
								derivedEndDate));
					}
				}
				finally
				{
					try
					{
						if (rs3 != null)
						{
							rs3.close();
						}
						if (stmt3 != null)
						{
							stmt3.close();
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
						throw new ApplicationException(e.getMessage());
					}
				}
				if (prodAddressDataList.size() > 0)
				{
					NewProductInstanceAddressData[] prodAddressData = new NewProductInstanceAddressData[prodAddressDataList.size()];
					prodAddressData = prodAddressDataList.toArray(prodAddressData);
					productAddressMap.put(productInstancePK.getProductSeq(), prodAddressData);
				}
				else
				{
					// A null entry is still stored, so every product instance, including the
					// subscription, has a key in the map.
					productAddressMap.put(productInstancePK.getProductSeq(), null);
				}
			}
			this.setCustProductAddress(productAddressMap);
			return result;
		}
		catch (NoSuchEntityException e)
		{
			throw e;
		}
		catch (ApplicationException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new ApplicationException(e.getMessage());
		}
		finally
		{
			try
			{
				if (rs != null)
				{
					rs.close();
				}
				if (stmt != null)
				{
					stmt.close();
				}
				if (rs1 != null)
				{
					rs1.close();
				}
				if (stmt1 != null)
				{
					stmt1.close();
				}
				if (rs2 != null)
				{
					rs2.close();
				}
				if (stmt2 != null)
				{
					stmt2.close();
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new ApplicationException(e.getMessage());
			}
		}
	}
}
