/*
 * Starts the activity for a chosen user page. Each Page constant carries a mutable argument, and
 * startPage reads it to fill the intent's extras, so a caller that needs one must call setArgument
 * on the constant before startPage. Enum constants are single shared instances, so an argument
 * lives on across calls until it is set again. Every Page constant has a case in the switch.
 */
package com.zenlanex.ipexplore.user.utils;

import android.content.Context;
import android.content.Intent;

import com.zenlanex.ipexplore.user.model.HisListType;
import com.zenlanex.ipexplore.user.model.InvoiceHistoryEntity;
import com.zenlanex.ipexplore.user.view.activity.DisCountActivity;
import com.zenlanex.ipexplore.user.view.activity.InvoiceActivity;
import com.zenlanex.ipexplore.user.view.activity.InvoiceDetailActivity;
import com.zenlanex.ipexplore.user.view.activity.InvoiceHistoryActivity;
import com.zenlanex.ipexplore.user.view.activity.InvoiceInputActivity;
import com.zenlanex.ipexplore.user.view.activity.InvoiceOrderActivity;
import com.zenlanex.ipexplore.user.view.activity.InvoicePreviewActivity;
import com.zenlanex.ipexplore.user.view.activity.InvoiceResultActivity;
import com.zenlanex.ipexplore.user.view.activity.SettingActivity;
import com.zenlanex.ipexplore.user.view.activity.UserAccountActivity;
import com.zenlanex.ipexplore.user.view.activity.UserAccountCancelActivity;
import com.zenlanex.ipexplore.user.view.activity.UserAccountGroupListActivity;
import com.zenlanex.ipexplore.user.view.activity.UserAccountPayHistoryActivity;
import com.zenlanex.ipexplore.user.view.activity.UserHistoryActivity;
import com.zenlanex.ipexplore.user.view.activity.UserModifyInfoAcitivity;

import java.io.Serializable;
import java.util.List;

public class PageNavigator {
    /**
     * The switch picks the target activity and any extra; every extra goes under "data" except the
     * history lists' "type".
     */
    public static void startPage(Context context, Page page) {
        Intent intent = null;
        switch (page) {
            case MODIFY:
                intent = new Intent(context, UserModifyInfoAcitivity.class);
                break;
            case COLLECTION:
            // Both pages open the same activity and differ only in the HisListType passed as
            // "type", which comes from the constant's preset argument.
            case HISTORY:
                intent = new Intent(context, UserHistoryActivity.class);
                HisListType type = (HisListType) page.getArgument();
                intent.putExtra("type", type);
                break;
            case VALID:
                intent = new Intent(context, UserAccountGroupListActivity.class);
                break;
            case ACCOUNT:
                intent = new Intent(context, UserAccountActivity.class);
                break;
            case SETTING:
                intent = new Intent(context, SettingActivity.class);
                break;
            case INVOICE:
                intent = new Intent(context, InvoiceActivity.class);
                break;
            case PAY_HISTORY:
                intent = new Intent(context, UserAccountPayHistoryActivity.class);
                break;
            case ACCOUBT_CABCEL:
                intent = new Intent(context, UserAccountCancelActivity.class);
                break;

            case INVOICED_ORDER:
                intent = new Intent(context, InvoiceOrderActivity.class);
                // The argument must be an Integer set beforehand: this constant starts with null,
                // and unboxing null throws NullPointerException.
                intent.putExtra("data", (int) page.getArgument());
                break;
            case INVOICE_INPUT:
                // INVOICE_INPUT starts with its own Params instance, so this extra is not null
                // unless a caller replaces it. Changes made to that instance through getArgument
                // carry over to later launches.
                Params data = (Params) page.getArgument();
                intent = new Intent(context, InvoiceInputActivity.class);
                intent.putExtra("data", data);
                break;
            case INVOICE_HISTORY:
                intent = new Intent(context, InvoiceHistoryActivity.class);
                break;
            case INVICE_PRIVIEW:
                intent = new Intent(context, InvoicePreviewActivity.class);
                // The preview page expects a String and the detail page expects an
                // InvoiceHistoryEntity, both set by the caller; an argument of the wrong type
                // fails the cast with ClassCastException.
                intent.putExtra("data", (String) page.getArgument());
                break;
            case INVOICE_DETAIL:
                InvoiceHistoryEntity history = (InvoiceHistoryEntity) page.getArgument();
                intent = new Intent(context, InvoiceDetailActivity.class);
                intent.putExtra("data", history);
                break;
            case INVOICE_REUSLT:
                intent = new Intent(context, InvoiceResultActivity.class);
                break;
            case USER_DISCOUNT:
                intent = new Intent(context, DisCountActivity.class);
                break;
        }
        context.startActivity(intent);
    }

    /**
     * Constants built with a non-null argument (the two history lists and INVOICE_INPUT) work
     * without setup; all the others start with null.
     */
    public enum Page {
        SETTING(null),
        MODIFY(null),
        COLLECTION(HisListType.COLLETION), HISTORY(HisListType.HISTORY), VALID(null), ACCOUBT_CABCEL(null),
        ACCOUNT(null), PAY_HISTORY(null), INVOICE(null), INVOICE_INPUT(new Params()), INVOICE_REUSLT(null),
        INVOICE_HISTORY(null), INVOICE_DETAIL(null),INVOICED_ORDER(null),INVICE_PRIVIEW(null),
        USER_DISCOUNT(null);


        Object argument;

        Page(Object argument) {
            this.argument = argument;
        }

        public Object getArgument() {
            return argument;
        }

        /**
         * This changes the shared constant for every later caller, not only for the next launch.
         */
        public void setArgument(Object argument) {
            this.argument = argument;
        }
    }

    /**
     * Serializable so it can travel as an intent extra to the invoice input page, carrying a list
     * of integers and a label.
     */
    public static class Params implements Serializable {
        private List<Integer> values;
        private String label;

        public List<Integer> getValues() {
            return values;
        }

        public String getLabel() {
            return label;
        }

        public void setValues(List<Integer> values) {
            this.values = values;
        }

        public void setLabel(String label) {
            this.label = label;
        }
    }
}
