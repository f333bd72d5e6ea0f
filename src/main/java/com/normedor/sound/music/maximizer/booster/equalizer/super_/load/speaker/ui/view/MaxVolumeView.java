/*
 * A compound face for a maximum-volume control. It is inflated from one of several layouts,
 * animates when selected and restores its normal look when deselected. The layout choice drives
 * everything: the two star layouts spin a star image, while any other layout fades an overlay
 * image and may recolour its text. The constructor stores the text view's original colours and the
 * saved theme number, which setSelected uses later. Each selection builds a new animation and
 * keeps it in a field so deselecting can cancel it. Every background comes from a theme attribute
 * rather than a fixed drawable, so the look follows the active theme.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.DensityUtils;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.PreferenceHelper;

public class MaxVolumeView extends ConstraintLayout {

    /**
     * The inflated layout resource. Every branch of setSelected compares it against the two star
     * layouts.
     */
    private int layoutRes;
    private Animation anim;

    /**
     * Theme number read once from preferences in the constructor, so an existing view does not see
     * later changes.
     */
    private int theme;

    private ImageView starView;
    /**
     * The colours tv_max had when inflated, kept so the overlay branch can undo the white text it
     * sets for theme 2.
     */
    private ColorStateList textColors;

    public MaxVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray typedArrays =
                context.getTheme().obtainStyledAttributes(attrs, R.styleable.MaxVolumeView, 0, 0);
        // Zero remains if reading the attribute throws. The catch only prints the exception, and
        // the finally block always recycles the array.
        layoutRes = 0;
        try {
            layoutRes =
                    typedArrays.getResourceId(0, R.layout.max_volume_star);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            typedArrays.recycle();
        }
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's children directly to it, so the
        // findViewById calls here and in setSelected search those children.
        inflater.inflate(layoutRes, this);
        TextView textView = findViewById(R.id.tv_max);
        textColors = textView.getTextColors();
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(R.attr.maxVolumeFont, outValue, true);
        // getFont by resource id needs API 26, so older devices keep the typeface the layout sets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Typeface typeface = getResources().getFont(outValue.resourceId);
            textView.setTypeface(typeface);
        }

        // Read under the "theme_num" key. A value of 2 later turns the selected text white in the
        // overlay layouts.
        theme = PreferenceHelper.getInt(getContext(), "theme_num");
        if (layoutRes != R.layout.max_volume_star && layoutRes != R.layout.max_volume_star_end) {
            TextView textView2 = findViewById(R.id.tv_max);
            // Padding is written in dp units. If DensityUtils gives 3 px for 1 dp, left and right
            // get 15 px and top gets (int) 11.1 = 11 px.
            int unit = DensityUtils.dpToPx(getContext(), 1);
            textView2.setPadding(5 * unit, (int) (3.7 * unit), 5 * unit, 0);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        if (selected) {
            // The two star layouts spin a star; the other layouts fade an overlay image.
            if (layoutRes == R.layout.max_volume_star || layoutRes == R.layout.max_volume_star_end) {
                starView = findViewById(R.id.iv_max_star_spin);
                starView.setVisibility(VISIBLE);
                // The spinning star's image and the pressed background are set at once, before the
                // animation starts.
                TypedValue outValue02 = new TypedValue();
                starView.getContext()
                        .getTheme()
                        .resolveAttribute(R.attr.maxVolumeStar, outValue02, true);
                starView.setBackgroundResource(outValue02.resourceId);
                ImageView volumeView = findViewById(R.id.iv_max_bg);
                TypedValue outValue = new TypedValue();
                volumeView
                        .getContext()
                        .getTheme()
                        .resolveAttribute(R.attr.maxVolumeBgPressed, outValue, true);
                volumeView.setBackgroundResource(outValue.resourceId);
                // Three full turns (1080 degrees) around the star's own centre in one second,
                // slowing toward the end.
                anim = new RotateAnimation(
                        0, 1080, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.setDuration(1000);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // When the spin begins, the static star and the text are marked selected,
                        // and the background changes from the pressed image to the selected one.
                        TextView updateVolume = findViewById(R.id.tv_max);
                        ImageView star = findViewById(R.id.iv_max_star);
                        star.setSelected(true);
                        updateVolume.setSelected(true);
                        ImageView imageView = findViewById(R.id.iv_max_bg);
                        TypedValue outValue02 = new TypedValue();
                        imageView
                                .getContext()
                                .getTheme()
                                .resolveAttribute(R.attr.maxVolumeBgSelected, outValue02, true);
                        imageView.setBackgroundResource(outValue02.resourceId);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }
                });
            } else {
                // Both views are captured by the listener below. The overlay shows the pressed
                // image until the fade starts.
                ImageView volumeView = findViewById(R.id.iv_max_bg);
                ImageView overlayView = findViewById(R.id.iv_max_overlay);
                TypedValue outValue = new TypedValue();
                overlayView.getContext().getTheme().resolveAttribute(R.attr.maxVolumeBgPressed,
                        outValue,
                        true);

                overlayView.setBackgroundResource(outValue.resourceId);
                TextView textView = findViewById(R.id.tv_max);
                textView.setSelected(true);
                // In theme 2 the selected text is white until deselecting puts back the layout's
                // colours.
                if (theme == 2) {
                    textView.setTextColor(Color.WHITE);
                }

                // Fades the overlay from fully opaque to fully transparent over one second.
                anim = new AlphaAnimation(1, 0);
                anim.setDuration(1000);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // When the fade starts, the overlay changes to the selected image and the
                        // main background to the active one.
                        TypedValue outValue = new TypedValue();
                        overlayView
                                .getContext()
                                .getTheme()
                                .resolveAttribute(R.attr.maxVolumeBgSelected, outValue, true);
                        overlayView.setBackgroundResource(outValue.resourceId);
                        TypedValue outValue2 = new TypedValue();
                        volumeView
                                .getContext()
                                .getTheme()
                                .resolveAttribute(R.attr.maxVolumeBgActive, outValue2, true);
                        volumeView.setBackgroundResource(outValue2.resourceId);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The selected state is checked again here because the view may have been
                        // deselected during the fade. A view that is still selected hides the
                        // overlay; otherwise the overlay stays visible.
                        if (isSelected()) {
                            overlayView.setVisibility(GONE);
                        } else {
                            overlayView.setVisibility(VISIBLE);
                        }

                        TypedValue outValue = new TypedValue();
                        overlayView
                                .getContext()
                                .getTheme()
                                .resolveAttribute(R.attr.maxVolumeBgNormal, outValue, true);
                        // In both cases the overlay is reset to the normal image, ready for the
                        // next selection.
                        overlayView.setBackgroundResource(outValue.resourceId);
                    }
                });
            }

            // The animation runs on the view its branch above prepared: the spinning star for the
            // star layouts, the overlay for the rest.
            if (layoutRes == R.layout.max_volume_star || layoutRes == R.layout.max_volume_star_end) {
                starView = findViewById(R.id.iv_max_star_spin);
                starView.startAnimation(anim);
            } else {

                ImageView iv1 = findViewById(R.id.iv_max_overlay);
                iv1.startAnimation(anim);
            }
        } else {
            // The stored animation is cancelled as well. It is still null if the view has never
            // been selected.
            clearAnimation();
            if (anim != null) {
                anim.cancel();
            }

            // Star layouts: the spinning star is hidden, and the background, static star and text
            // return to their unselected look.
            if (layoutRes == R.layout.max_volume_star || layoutRes == R.layout.max_volume_star_end) {
                starView = findViewById(R.id.iv_max_star_spin);
                starView.setVisibility(GONE);
                ImageView imageView = findViewById(R.id.iv_max_bg);
                TypedValue outValue = new TypedValue();
                imageView.getContext().getTheme().
                        resolveAttribute(R.attr.maxVolumeBgNormal, outValue, true);
                imageView.setBackgroundResource(outValue.resourceId);
                ImageView imageView2 = findViewById(R.id.iv_max_star);
                imageView2.setSelected(false);
                TextView textView2 = findViewById(R.id.tv_max);
                textView2.setSelected(false);
            } else {
                ImageView imageView = findViewById(R.id.iv_max_overlay);
                imageView.setVisibility(VISIBLE);
                TypedValue outValue2 = new TypedValue();
                imageView
                        .getContext()
                        .getTheme()
                        .resolveAttribute(R.attr.maxVolumeBgNormal, outValue2, true);
                imageView.setBackgroundResource(outValue2.resourceId);

                ImageView img2 = findViewById(R.id.iv_max_bg);
                TypedValue outValue = new TypedValue();
                img2.getContext().getTheme().resolveAttribute(R.attr.maxVolumeBgNormal,
                        outValue,
                        true);

                img2.setBackgroundResource(outValue.resourceId);
                TextView textView2 = findViewById(R.id.tv_max);
                // Putting back the colours captured in the constructor undoes the white text set
                // for theme 2.
                textView2.setTextColor(textColors);
                textView2.setSelected(false);
            }
        }
    }
}
