package com.ralratra.geneva.j2ee.account;

/**
 * Stand-in for the billing platform's account primary key (the account number). It travels in
 * the project's SOAP messages and EJB calls, so it is a serializable bean: no-arg constructor and
 * a getter/setter pair.
 */
public class AccountPK implements java.io.Serializable {

    private String accountNum;

    public AccountPK() {
    }

    /** The first argument is a hint the project always passes as Integer.MIN_VALUE; it is not kept. */
    public AccountPK(int hintNbl, String accountNum) {
        this.accountNum = accountNum;
    }

    public String getAccountNum() {
        return accountNum;
    }

    public void setAccountNum(String accountNum) {
        this.accountNum = accountNum;
    }
}
