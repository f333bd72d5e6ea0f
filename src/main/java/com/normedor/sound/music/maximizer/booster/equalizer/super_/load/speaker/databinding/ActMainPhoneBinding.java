/*
 * The abstract base of the phone main-screen binding: it fixes the eight view fields and the
 * viewModel variable that code outside the binding uses, while the subclass decides how values
 * reach the views. The view fields are final and set once in the constructor, so every view must
 * already exist in the inflated layout when the binding is made.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.LedView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.NeedleRoundView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.RingRoundView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.ZoomInImageView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.vm.MainViewModel;

/**
 * Holds the phone main-screen views that show MainViewModel values. ActMainPhoneBindingImpl fills
 * them from the inflated act_main_phone layout.
 */
public abstract class ActMainPhoneBinding extends ViewDataBinding {
   @Bindable
   protected MainViewModel viewModel;
   @NonNull
   public final ZoomInImageView ivPlayButton;
   @NonNull
   public final LedView left1;
   @NonNull
   public final LedView right1;
   @NonNull
   public final NeedleRoundView nrBoost;
   @NonNull
   public final RingRoundView rdBoost;
   @NonNull
   public final RingRoundView rrBoost;
   @NonNull
   public final TextView tvArtist;
   @NonNull
   public final TextView tvSongName;

   /**
    * The subclass casts each argument out of the bindings array by index, so the order of these
    * parameters must match the indexes in its viewIdToIndex table.
    */
   protected ActMainPhoneBinding(
      DataBindingComponent _bindingComponent,
      View _root,
      ZoomInImageView ivPlayButton,
      LedView left1,
      LedView right1,
      NeedleRoundView nrBoost,
      RingRoundView rdBoost,
      RingRoundView rrBoost,
      TextView tvArtist,
      TextView tvSongName
   ) {
      // Four observed slots: title, artist, musicActive and systemVolume.
      super(_bindingComponent, _root, 4);
      this.ivPlayButton = ivPlayButton;
      this.left1 = left1;
      this.right1 = right1;
      this.nrBoost = nrBoost;
      this.rdBoost = rdBoost;
      this.rrBoost = rrBoost;
      this.tvArtist = tvArtist;
      this.tvSongName = tvSongName;
   }

   /**
    * Null is accepted: on the next rebind the texts are set to null, the play button gets false
    * and both LED views get level 0.
    */
   public abstract void setViewModel(@Nullable MainViewModel viewModel);
}
