/*
 * Describes one stored invoice entry: creation and invoice times, company, tax and bank data,
 * receipt contact and address, the covered orders and their count, a price string, photo, remark,
 * status and type. Every field passes straight through its getter and setter.
 */
package com.zenlanex.ipexplore.user.model;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the runtime derives one from the class shape, so adding or
 * renaming fields stops earlier serialized objects from being read back.
 */
public class InvoiceHistoryEntity implements Serializable{

    /**
     * createTime and invoiceTime are separate strings; neither is parsed or checked here.
     */
    private String createTime;
    private String companyName;
    private String receiptName;
    private String receiptTel;
    /**
     * id, orderCount, type and status are primitive ints, so a missing value reads as 0 and cannot
     * be told apart from a real 0.
     */
    private int id;
    /**
     * orderId and email are typed Object, so they hold whatever the parser or setter gives and
     * callers must check the runtime type before casting. If either holds a value that is not
     * Serializable, serializing the whole entity throws NotSerializableException.
     */
    private Object orderId;
    private int orderCount;
    private int type;
    /**
     * The price is kept only as preformatted text, so any sum over entries must parse it.
     */
    private String displayPrice;
    private String receiptAddress;
    private Object email;
    private String photo;
    private String remark;
    private String taxNo;
    private String companyTel;
    private String bank;
    private String bankAccount;
    private String companyAddress;

    private int status;

    private String invoiceTime;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInvoiceTime() {
        return invoiceTime;
    }

    public void setInvoiceTime(String invoiceTime) {
        this.invoiceTime = invoiceTime;
    }

    public String getPhoto() {
        return photo;
    }

    public String getRemark() {
        return remark;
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

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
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

    public String getCreateTime() {
        return createTime;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getReceiptName() {
        return receiptName;
    }

    public String getReceiptTel() {
        return receiptTel;
    }

    public int getId() {
        return id;
    }

    public Object getOrderId() {
        return orderId;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public int getType() {
        return type;
    }

    public String getDisplayPrice() {
        return displayPrice;
    }

    public String getReceiptAddress() {
        return receiptAddress;
    }

    public Object getEmail() {
        return email;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setReceiptName(String receiptName) {
        this.receiptName = receiptName;
    }

    public void setReceiptTel(String receiptTel) {
        this.receiptTel = receiptTel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDisplayPrice(String displayPrice) {
        this.displayPrice = displayPrice;
    }

    public void setReceiptAddress(String receiptAddress) {
        this.receiptAddress = receiptAddress;
    }

    public void setEmail(Object email) {
        this.email = email;
    }
}
