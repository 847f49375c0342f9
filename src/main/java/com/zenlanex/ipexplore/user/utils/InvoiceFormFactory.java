/*
 * Builds the editable rows of the invoice request form. Every builder pairs a label, a hint and a
 * key taken from parallel arrays at the same index into one InvoiceInputEntity, so each group of
 * arrays must keep the same order and length. The company form carries a type selector row and
 * per-row flags. The receipt and e-mail forms mark every row as required.
 */
package com.zenlanex.ipexplore.user.utils;

import android.content.Context;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.user.model.InvoiceInputEntity;

import java.util.ArrayList;
import java.util.List;

public class InvoiceFormFactory {

    private static String[] companyKeys = new String[]{
            "type",
            "companyName",
            "taxNo",
            "bank",
            "bankAccount",
            "companyAddress",
            "companyTel",
            "remark"
    };
    private static String[] receiptKeys = new String[]{
            "receiptName",
            "receiptTel",
            "receiptAddress"
    };

    /**
     * These are the keys for the e-mail form; its second row stores the e-mail under
     * receiptAddress.
     */
    private static String[] receiptKeysShort = new String[]{
            "receiptName",
            "receiptAddress"
    };
    private static int[] companyLabelIds = new int[]{
            R.string.invoice_type,
            R.string.invoice_company,
            R.string.invoice_company_tax,
            R.string.invoice_bank,
            R.string.invoice_bank_number,
            R.string.invoice_address,
            R.string.invoice_phone,
            R.string.invoice_note
    };

    /**
     * The zero belongs to the type row, which has no hint; buildCompanyForm turns it into an empty
     * string.
     */
    private static int[] companyHintIds = new int[]{
            0,
            R.string.invoice_company_placeholder,
            R.string.invoice_company_tax_placeholder,
            R.string.invoice_bank_holder,
            R.string.invoice_bank_number_holder,
            R.string.invoice_address_holder,
            R.string.invoice_phone_holder,
            R.string.invoice_note_holder
    };

    private static int[] receiptLabelIds = new int[]{
            R.string.invoice_user_name,
            R.string.invoice_user_phone,
            R.string.invoice_user_address
    };

    private static int[] receiptHintIds = new int[]{
            R.string.invoice_user_name_holder,
            R.string.iinvoice_user_phone_holder,
            R.string.invoice_user_address_holder,
    };

    private static int[] emailLabelIds=new int[]{
      R.string.invoice_user_name,
      R.string.invoice_user_email,
    };

    private static int[] emailHintIds=new int[]{
            R.string.invoice_user_name_holder,
            R.string.invoice_user_email_holder,
    };

    public static List<InvoiceInputEntity> buildCompanyForm(Context context) {
        List<InvoiceInputEntity> forms = new ArrayList<>();
        for (int i = 0; i < companyLabelIds.length; i++) {
            String label = context.getString(companyLabelIds[i]);
            String hint = companyHintIds[i] == 0 ? "" : context.getString(companyHintIds[i]);
            InvoiceInputEntity entity = new InvoiceInputEntity(label, hint);
            entity.key = companyKeys[i];
            // Only the companyName row gets inputNotice set to true; every other row gets false.
            entity.inputNotice = entity.key.equals("companyName");
            // Row 0 is the invoice type, flagged so that it is chosen from a selection rather than
            // typed.
            if (i == 0) {
                entity.isSelectedFrom= true;
            }
            forms.add(entity);
        }
        return forms;
    }

    public static List<InvoiceInputEntity> buildEmailForm(Context context) {
        List<InvoiceInputEntity> forms = new ArrayList<>();
        for (int i = 0; i < emailLabelIds.length; i++) {
            String label = context.getString(emailLabelIds[i]);
            // Unlike the company hints, there is no zero guard here, so every hint id in these
            // arrays must be a real string resource.
            String hint = context.getString(emailHintIds[i]);
            InvoiceInputEntity entity = new InvoiceInputEntity(label, hint);
            // The loop runs over the e-mail arrays' length into receiptKeysShort, so row 0 maps to
            // receiptName and the e-mail row maps to receiptAddress.
            entity.key = receiptKeysShort[i];
            entity.mustInput = true;
            forms.add(entity);
        }
        return forms;
    }

    public static List<InvoiceInputEntity> buildReceiptForm(Context context) {
        List<InvoiceInputEntity> forms = new ArrayList<>();
        for (int i = 0; i < receiptLabelIds.length; i++) {
            String label = context.getString(receiptLabelIds[i]);
            String hint = context.getString(receiptHintIds[i]);
            InvoiceInputEntity entity = new InvoiceInputEntity(label, hint);
            entity.key = receiptKeys[i];
            // All three rows (name, phone and address) are required.
            entity.mustInput = true;
            forms.add(entity);
        }
        return forms;
    }
}
