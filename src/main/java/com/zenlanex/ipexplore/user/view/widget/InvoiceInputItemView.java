/*
 * A labelled invoice form row that either takes typed text or shows a selection title with a down
 * arrow. Its setup lives in an InvoiceInputEntity, built from XML attributes at construction or
 * replaced by setInputEntity, and refreshViews applies it to the inflated binding. Values come in
 * through setInputText or fillFromHistory, which reads the matching getter of a history record by
 * reflection. They go out through getValue and validate, and typing is republished on textLiveData
 * when the entity enables input notices.
 */
package com.zenlanex.ipexplore.user.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import androidx.annotation.Nullable;

import com.zenlanex.ipexplore.R;
import com.zenlanex.ipexplore.home.utils.DateUtils;
import com.zenlanex.ipexplore.user.model.InvoiceHistoryEntity;
import com.zenlanex.ipexplore.user.model.InvoiceInputEntity;
import com.zenlanex.ipexplore.user.utils.InvoiceTypes;
import com.zenlanex.netrequest.utils.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Objects;

import app.binding.InvoiceInputViewBinding;

public class InvoiceInputItemView extends LinearLayout {

    private InvoiceInputViewBinding binding;
    /**
     * Set just before a programmatic setText so the next afterTextChanged skips publishing; that
     * callback clears it again.
     */
    private boolean suppressTextChange = false;

    /**
     * 文本输入的数据结构
     */
    private InvoiceInputEntity entity;

    /**
     * 内容变化的回调通知
     */
    public MutableLiveData<String> textLiveData = new MutableLiveData<>();


    public InvoiceInputItemView(Context context) {
        super(context);

        initAttributes(null);
    }


    public InvoiceInputItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initAttributes(attrs);
    }

    public InvoiceInputItemView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // Inflating with this as parent attaches the layout to this row, so binding exists before
        // the attribute block calls refreshViews.
        binding = InvoiceInputViewBinding.inflate(LayoutInflater.from(getContext()), this);

        setOrientation(HORIZONTAL);
        this.setBackgroundResource(R.drawable.bottom_line);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.InvoiceInputItemView);
            if (typedArray != null) {
                // entity is null during construction, so attributes build a fresh one; without
                // attrs it stays null until setInputEntity, and code that reads entity fields
                // directly needs it set.
                if (this.entity == null) {
                    this.entity = new InvoiceInputEntity();
                }

                // 字段名称 必须
                this.entity.tagName = typedArray.getString(0);
                // 展位符
                String placeholder = typedArray.getString(5);
                // 必填项
                boolean isMust = typedArray.getBoolean(4, false);
                // 可用
                entity.inputEnable = typedArray.getBoolean(2, true);
                // 颜色
                this.entity.textColorsInput = typedArray.getColor(1, ContextCompat.getColor(getContext(), R.color.black));
                // 是否弹出选择框
                entity.isSelectedFrom = typedArray.getBoolean(3, false);
                // 是否加粗
                entity.isBlod = typedArray.getBoolean(6, false);


                entity.placeholder = placeholder;
                entity.mustInput = isMust;

                refreshViews();

                typedArray.recycle();
            }
        }

        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Consumes the flag set by setInputText so the programmatic fill is not
                // republished.
                if (suppressTextChange) {
                    suppressTextChange = false;
                    return;
                }

                // Publishes only when the entity opts into input notices; postValue delivers on
                // the main thread and keeps only the latest of rapid posts.
                if (s != null && entity.inputNotice) {
                    String content = s.toString();
                    textLiveData.postValue(content);
                }
            }
        });
    }


    private void refreshViews() {
        if (entity != null) {
            // The hint is the placeholder as-is when the field is required, else it gets the
            // optional suffix: "X" becomes "X (非必填)". An empty placeholder gives an empty hint.
            String holder = "";
            if (StringUtils.isNotEmpty(entity.placeholder)) {
                holder = entity.mustInput ? entity.placeholder : String.format("%s (非必填)", entity.placeholder);
            }

            binding.inputEdit.setHint(holder);
            binding.inputEdit.setEnabled(entity.inputEnable);
            binding.tabName.setText(entity.tagName);

            // Selection rows hide the EditText and show the title instead; getValue, setInputText
            // and requestInputFocus follow whichever view is visible.
            if (entity.isSelectedFrom) {
                binding.inputEdit.setVisibility(View.GONE);
                binding.inputTitle.setVisibility(View.VISIBLE);
                binding.inputTitle.setTextColor(entity.textColorsInput);

                Drawable drawable = ContextCompat.getDrawable(getContext(), R.mipmap.ic_invoice_down);
                if (drawable != null) {
                    // setCompoundDrawables draws nothing without bounds, so they are set to the
                    // drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                }
                binding.inputTitle.setCompoundDrawables(null, null, drawable, null);

            } else {
                binding.inputEdit.setVisibility(View.VISIBLE);
                binding.inputTitle.setVisibility(View.GONE);
                binding.inputEdit.setTextColor(entity.textColorsInput);
            }
        }
    }

    /**
     * 设置输入框填充内容
     *
     * @param history
     */
    public void fillFromHistory(InvoiceHistoryEntity history) {
        if (history != null && entity != null) {

            // Matching ignores case: key "invoiceTime" becomes "getinvoicetime" and matches
            // getInvoiceTime. The key must be non-null.
            String tagName = entity.key;
            Method[] methods = InvoiceHistoryEntity.class.getMethods();
            for (Method method : methods) {
                String temp_name = method.getName().toLowerCase();
                if (temp_name.equals(String.format("get%s", tagName.toLowerCase()))) {
                    try {
                        // A null getter result becomes an empty string.
                        String result = Objects.toString(method.invoke(history), "");
                        // Time fields are formatted from millis with this pattern; an empty value
                        // stays empty.
                        if ("invoiceTime".equals(tagName) || "createTime".equals(tagName)) {
                            if (StringUtils.isNotEmpty(result)) {
                                result = DateUtils.formatMillis(result, "yyyy/MM/dd HH:mm:ss");
                            } else {
                                result = "";
                            }
                        }

                        if ("displayPrice".equals(tagName)) {
                            // "12.50" becomes "12.50 元"; an empty result still gets the suffix.
                            result = String.format("%s 元", result);
                        }

                        // Each matching getter writes the field, so with several matches the last
                        // one visited wins.
                        setInputText(result);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 是否校验通过
     */
    public String validate() {
        // For the type field getValue yields an index or null, so the string checked is, for
        // example, "0" or "".
        String value = Objects.toString(getValue(), "");
        // Stays null when all checks pass; otherwise it holds the message to show.
        String custom = null;
        if (entity.mustInput) {
            if (!StringUtils.isNotEmpty(value)) {
                custom = String.format("请输入%s", entity.tagName);
            }
        }

        // 针对不同的字段处理
        String email_tag = getContext().getString(R.string.invoice_user_email);
        // The email rule is keyed on the label text, not the key, and runs after the required
        // check, so its message replaces that one. An empty value fails the pattern as well.
        if (email_tag.equals(this.entity.tagName)) {
            String regex = "[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+";
            if (!value.matches(regex)) {
                custom = "请输入正确的邮箱地址";
            }
        }

        return custom;
    }

    /**
     * 让输入框获取焦点
     */
    public void requestInputFocus() {
        // Only the EditText can take focus; selection rows are left alone.
        if (binding.inputEdit.getVisibility() == View.VISIBLE) {
            binding.inputEdit.requestFocus();
        }
    }

    public String getHolder() {
        String holder = "";
        if (entity != null) {
            // The raw placeholder, without the optional suffix added to the hint.
            holder = entity.placeholder;
        }

        return holder;
    }


    public InvoiceInputEntity getInputEntity() {
        return entity;
    }

    public void setInputEntity(InvoiceInputEntity entity) {
        // Replaces the attribute-built entity; the views refresh at once, while text already shown
        // is kept.
        this.entity = entity;

        refreshViews();
    }

    public String getKey() {
        // Empty when no entity is set, so the "type" check in getValue fails.
        String key = "";
        if (entity != null) {
            key = entity.key;
        }

        return key;
    }

    /**
     * 获取输入的内容
     */
    public Object getValue() {
        String value = "";

        if (binding.inputEdit.getVisibility() == View.VISIBLE) {
            value = binding.inputEdit.getText().toString();
        } else {
            value = binding.inputTitle.getText().toString();
        }

        value = value.trim();

        // 发票类型返回其下标，未匹配时返回 null
        Object check = value;
        // If the trimmed text equals TYPE_NAMES[1], the result is Integer 1; text matching no name
        // returns null rather than the string.
        if ("type".equals(getKey())) {
            for (int i = 0; i < InvoiceTypes.TYPE_NAMES.length; i++) {
                String content = InvoiceTypes.TYPE_NAMES[i];
                if (value.equals(content)) {
                    return i;
                }
            }

            check = null;
        }

        return check;
    }

    public void setInputText(String text) {
        if (binding.inputEdit.getVisibility() == View.VISIBLE) {
            // Raised before setText so afterTextChanged does not push this value to textLiveData.
            suppressTextChange = true;
            binding.inputEdit.setText(text);

            // Needs an entity; the bold flag is reapplied on each fill.
            if (entity.isBlod) {
                binding.inputEdit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                binding.inputEdit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

            try {
                // Places the caret after the new text; empty or null text leaves the selection as
                // it is.
                if (StringUtils.isNotEmpty(text)) {
                    binding.inputEdit.setSelection(text.length());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Clears the title's hint so an empty fill shows blank rather than a hint.
            binding.inputTitle.setHint("");

            if (entity.isBlod) {
                binding.inputTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                binding.inputTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            binding.inputTitle.setText(text);
        }
    }
}
