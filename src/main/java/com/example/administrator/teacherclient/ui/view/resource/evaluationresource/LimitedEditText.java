/*
 * Adds one more input filter to the edit field, after any it already has. The filter removes each
 * UTF-16 surrogate char from incoming text, so characters that need a surrogate pair are dropped.
 * The filter runs from each constructor, after the superclass has applied the layout attributes.
 */
package com.example.administrator.teacherclient.ui.view.resource.evaluationresource;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * An edit field for names that refuses emoji and other characters outside the basic plane (they
 * are dropped from typed or pasted text); filters set in the layout are kept.
 */
public class LimitedEditText extends EditText {

    /**
     * Each constructor installs the filter after super, so filters from the layout already exist
     * and are kept.
     */
    public LimitedEditText(Context context) {
        super(context);
        addEmojiFilter();
    }

    public LimitedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addEmojiFilter();
    }

    public LimitedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addEmojiFilter();
    }

    /**
     * setFilters replaces the whole array, so the existing filters are copied and the new one is
     * put last.
     */
    private void addEmojiFilter() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        // Under the InputFilter contract, returning null accepts the input unchanged and returning
        // a sequence replaces it.
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Created only at the first surrogate, so input without one costs no copy and
                // returns null.
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if (Character.isSurrogate(c)) {
                        if (kept == null) {
                            // Seeded with the chars before the first surrogate. For "a", a
                            // surrogate pair, then "b": the builder starts as "a", skips both
                            // halves of the pair, then appends "b" to give "ab".
                            kept = new StringBuilder(source.subSequence(start, i));
                        }
                    } else if (kept != null) {
                        kept.append(c);
                    }
                }
                // If every char was a surrogate, the result is an empty builder, so nothing is
                // inserted.
                return kept;
            }
        };
        setFilters(filters);
    }
}
