package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text whose ranges become links. A new builder has one range, the whole text; into() turns
 * each range into a link in linkColor that tells the listener when it is tapped.
 */
public class LinkSpanBuilder extends SpannableStringBuilder {
    public final List<SpanRange> ranges = new ArrayList<>();
    public Context context = BaseApplication.appContext;
    public int linkColor;

    private LinkSpanBuilder(CharSequence text) {
        super(text);
    }

    public static LinkSpanBuilder create(CharSequence text) {
        LinkSpanBuilder builder = new LinkSpanBuilder(text);
        builder.ranges.add(SpanRange.of(0, text.length()));
        return builder;
    }

    public LinkSpanBuilder prepare() {
        return this;
    }

    /**
     * A copy of the text, its spans and its ranges.
     */
    public LinkSpanBuilder build() {
        LinkSpanBuilder built = new LinkSpanBuilder(this);
        built.ranges.addAll(ranges);
        built.linkColor = linkColor;
        return built;
    }

    public CharSequence into(TextView textView, final LinkClickListener listener) {
        for (SpanRange range : ranges) {
            setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onLinkClick();
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(linkColor);
                }
            }, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }
}
