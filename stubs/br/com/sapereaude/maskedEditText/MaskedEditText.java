// Stand-in for the MaskedEditText library (br.com.sapereaude.maskedEditText.MaskedEditText), not the
// library itself: an edit text that keeps the typed characters as raw text and shows them through
// its mask, e.g. mask "+7(###)###-##-##" and raw "9991234567" show "+7(999)123-45-67".
package br.com.sapereaude.maskedEditText;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class MaskedEditText extends AppCompatEditText {

    private String mask = "";
    private char charRepresentation = '#';
    private String allowedChars;
    private boolean keepHint;
    private String rawText = "";
    /** How many raw characters stand before the cursor. */
    private int rawCursor;
    private boolean editing;

    public MaskedEditText(Context context) {
        super(context);
        init(null);
    }

    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public MaskedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            String value = getString(attrs, "mask");
            if (value != null) mask = value;
            value = getString(attrs, "char_representation");
            if (value != null && value.length() > 0) charRepresentation = value.charAt(0);
            allowedChars = getString(attrs, "allowed_chars");
            int keepHintIndex = indexOf(attrs, "keep_hint");
            keepHint = keepHintIndex >= 0 && attrs.getAttributeBooleanValue(keepHintIndex, false);
        }
        // Registered before any watcher of the app, so the raw text is current when theirs run.
        addTextChangedListener(new MaskWatcher());
        CharSequence text = getText();
        if (text != null && text.length() > 0) setText(text);
        else if (keepHint) applyMask();
    }

    /**
     * The attributes are looked up by name alone: the app's namespace may be written as res-auto
     * or as the package's own.
     */
    private int indexOf(AttributeSet attrs, String name) {
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return i;
        }
        return -1;
    }

    private String getString(AttributeSet attrs, String name) {
        int index = indexOf(attrs, name);
        if (index < 0) return null;
        int resId = attrs.getAttributeResourceValue(index, 0);
        if (resId != 0) return getResources().getString(resId);
        return attrs.getAttributeValue(index);
    }

    /** The typed characters without the mask's own characters. */
    public String getRawText() {
        return mask.isEmpty() ? String.valueOf(getText()) : rawText;
    }

    public String getMask() {
        return mask;
    }

    /** Changes the mask; the raw text is kept up to the new mask's length. */
    public void setMask(String mask) {
        String raw = getRawText();
        this.mask = mask == null ? "" : mask;
        rawText = limit(raw);
        rawCursor = rawText.length();
        applyMask();
    }

    private class MaskWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (editing || mask.isEmpty()) return;
            int rawStart = rawIndex(start);
            int rawEnd = rawIndex(start + before);
            // Deleting only mask characters deletes the typed character before them.
            if (before > 0 && count == 0 && rawStart == rawEnd && rawStart > 0) rawStart--;
            StringBuilder inserted = new StringBuilder();
            for (int i = start; i < start + count; i++) {
                char c = s.charAt(i);
                if (allowedChars == null || allowedChars.indexOf(c) >= 0) inserted.append(c);
            }
            rawText = limit(rawText.substring(0, rawStart) + inserted + rawText.substring(rawEnd));
            rawCursor = Math.min(rawStart + inserted.length(), rawText.length());
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editing || mask.isEmpty()) return;
            applyMask();
        }
    }

    /** The number of raw characters shown before the given position of the masked text. */
    private int rawIndex(int position) {
        int count = 0;
        for (int i = 0; i < position && i < mask.length(); i++) {
            if (mask.charAt(i) == charRepresentation) count++;
        }
        return Math.min(count, rawText.length());
    }

    private String limit(String raw) {
        if (mask.isEmpty()) return raw;
        int places = 0;
        for (int i = 0; i < mask.length(); i++) {
            if (mask.charAt(i) == charRepresentation) places++;
        }
        return raw.length() > places ? raw.substring(0, places) : raw;
    }

    /**
     * Shows the raw text through the mask up to the last typed character and puts the cursor
     * after the last typed one. With keep_hint the rest of the mask is filled from the hint, in
     * the hint colour.
     */
    private void applyMask() {
        if (mask.isEmpty()) return;
        SpannableStringBuilder text = new SpannableStringBuilder();
        CharSequence hint = getHint();
        int place = 0;
        int filledEnd = 0;
        int cursor = 0;
        for (int i = 0; i < mask.length(); i++) {
            char m = mask.charAt(i);
            boolean isPlace = m == charRepresentation;
            if (place >= rawText.length() && !(keepHint && hint != null)) break;
            if (!isPlace) {
                text.append(m);
                if (place < rawText.length() || place == 0) filledEnd = text.length();
                if (place == 0 && rawCursor == 0) cursor = text.length();
                continue;
            }
            if (place < rawText.length()) {
                text.append(rawText.charAt(place));
                filledEnd = text.length();
                if (place + 1 == rawCursor) cursor = text.length();
            } else {
                text.append(place < hint.length() ? hint.charAt(place) : ' ');
            }
            place++;
        }
        if (filledEnd < text.length()) {
            text.setSpan(new ForegroundColorSpan(getCurrentHintTextColor()), filledEnd, text.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (!text.toString().equals(String.valueOf(getText()))) {
            editing = true;
            setText(text);
            editing = false;
        }
        if (cursor <= length()) setSelection(cursor);
    }
}
