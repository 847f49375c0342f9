/*
 * Builds the read-only rows of an invoice detail screen. Each builder walks a label-id array
 * together with the key array at the same index and creates one InvoiceInputEntity per pair, with
 * an empty hint and input disabled. The paired arrays must therefore stay in the same order and be
 * the same length. Company rows are fixed, while receipt rows depend on whether the invoice type
 * is electronic.
 */
package com.zenlanex.ipexplore.user.utils;

import android.content.Context;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.user.model.InvoiceInputEntity;

import java.util.ArrayList;
import java.util.List;

public class InvoiceDetailFactory {

    /**
     * These are the field names behind each row, index-aligned with companyLabelIds.
     */
    private static String[] companyKeys = new String[]{
            "companyName",
            "taxNo",
            "bank",
            "bankAccount",
            "companyAddress",
            "companyTel",
            "remark"
    };
    private static String[] receiptKeys = new String[]{
            "displayPrice",
            "createTime",
            "invoiceTime",
            "receiptName",
            "receiptTel",
            "receiptAddress"
    };
    private static int[] companyLabelIds = new int[]{
            R.string.invoice_company,
            R.string.invoice_company_tax,
            R.string.invoice_bank,
            R.string.invoice_bank_number,
            R.string.invoice_address,
            R.string.invoice_phone,
            R.string.invoice_note
    };

    private static int[] receiptLabelIds = new int[]{
            R.string.invoice_display_pirce,
            R.string.invoice_createtime,
            R.string.invoice_invoicetime,
            R.string.invoice_user_name,
            R.string.invoice_user_phone,
            R.string.invoice_user_address,

    };

    /**
     * The electronic layout drops the phone row and labels its last row as e-mail.
     */
    private static int[] emailLabelIds=new int[]{
            R.string.invoice_display_pirce,
            R.string.invoice_createtime,
            R.string.invoice_invoicetime,
            R.string.invoice_user_name,
            R.string.invoice_user_email,
    };

    /**
     * The e-mail row reads the receiptAddress key, so an electronic invoice's e-mail is looked up
     * under the address field name.
     */
    private static String[] emailKeys=new String[]{
            "displayPrice",
            "createTime",
            "invoiceTime",
            "receiptName",
            "receiptAddress"
    };

    public static List<InvoiceInputEntity> buildCompanyInputs(Context context) {
        List<InvoiceInputEntity> forms = new ArrayList<>();
        for (int i = 0; i < companyLabelIds.length; i++) {
            // A zero id gives an empty label instead of a resource lookup.
            String label = companyLabelIds[i] == 0 ? "" : context.getString(companyLabelIds[i]);
            InvoiceInputEntity entity = new InvoiceInputEntity(label, "");
            entity.inputEnable=false;
            entity.key = companyKeys[i];
            forms.add(entity);
        }
        return forms;
    }

    public static List<InvoiceInputEntity> buildReceiptInputs(Context context, int type) {
        List<InvoiceInputEntity> forms = new ArrayList<>();
        // Both electronic types (2 and 3) send the invoice to an e-mail address.
        boolean electronic = type == 2 || type == 3;
        int[] labelids;
        if(electronic){
            labelids= emailLabelIds;
        }else {
            labelids = receiptLabelIds;
        }
        String[] keys=electronic?emailKeys:receiptKeys;
        // The number of rows comes from the label array. Type 2 gives 5 rows ending with
        // receiptAddress under the e-mail label, and type 0 gives 6 rows including the phone.
        for (int i = 0; i < labelids.length; i++) {
            String label = labelids[i] == 0 ? "" : context.getString(labelids[i]);
            InvoiceInputEntity entity = new InvoiceInputEntity(label, "");
            entity.key = keys[i];
            entity.inputEnable = false;
            forms.add(entity);
        }
        return forms;
    }

}
