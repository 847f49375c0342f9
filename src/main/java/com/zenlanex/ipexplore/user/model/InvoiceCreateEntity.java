/*
 * Collects the values for a new invoice request: company name, tax number, phone and bank data,
 * receipt name and address, plus the order ids it covers, their count, a type code, a remark and
 * an email. Each field has a plain getter and setter with no validation, so the caller fills it
 * and must keep the values consistent.
 */
package com.zenlanex.ipexplore.user.model;

import java.util.List;

public class InvoiceCreateEntity {
    private String companyName;
    private String taxNo;
    private String companyTel;
    private String bank;
    private String bankAccount;
    private String receiptName;
    private String receiptAddress;

    public String getCompanyName() {
        return companyName;
    }

    public String getTaxNo() {
        return taxNo;
    }

    public String getCompanyTel() {
        return companyTel;
    }

    public String getBank() {
        return bank;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setTaxNo(String taxNo) {
        this.taxNo = taxNo;
    }

    public void setCompanyTel(String companyTel) {
        this.companyTel = companyTel;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    /**
     * orderCount is stored separately from this list, so nothing ties it to the list's size; the
     * caller must keep the two in step.
     */
    private List<String> orderId;
    private String remark;
    private int orderCount;
    /**
     * A plain int with no constants defined here, so its meaning rests on whatever code sets it;
     * it defaults to 0.
     */
    private int type;
    private String email;

    public String getEmail() {
        return email;
    }

    public List<String> getOrderId() {
        return orderId;
    }

    public String getRemark() {
        return remark;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getType() {
        return type;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOrderId(List<String> orderId) {
        this.orderId = orderId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
