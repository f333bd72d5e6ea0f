/*
 * Declares the typed view holder for a tablet main screen. It holds a fixed set of non-null view
 * references, each handed in once through the constructor, plus a bindable MainViewModel slot.
 * ActMainTabletBindingImpl supplies the constructor arguments from its mapped view array and
 * implements setModel, which stores the model here and requests a rebind. Callers read the public
 * fields to reach views directly. The few views tied to model data are updated by the subclass's
 * executeBindings.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.ColorTextView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.LedView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.MaxVolumeView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.NeedleRoundView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.RingRoundView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.ZoomInImageView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.vm.MainViewModel;

public abstract class ActMainTabletBinding extends ViewDataBinding {
   /**
    * Read by executeBindings and by the two text-change listeners in the subclass. It stays null
    * until setModel is called, and every read there checks for null before touching its LiveData
    * fields.
    */
   @Bindable
   protected MainViewModel viewModel;
   @NonNull
   public final LinearLayout btnSetting;
   @NonNull
   public final ConstraintLayout clBass;
   @NonNull
   public final ConstraintLayout clEqualizer;
   @NonNull
   public final ConstraintLayout clMain;
   @NonNull
   public final ConstraintLayout clMenu;
   @NonNull
   public final ConstraintLayout clSpeaker;
   @NonNull
   public final ConstraintLayout clVolume;
   @NonNull
   public final ConstraintLayout clVolumeAdjustment;
   @NonNull
   public final DrawerLayout drawerLayout;
   @NonNull
   public final ImageView ivDeviceIcon;
   @NonNull
   public final ImageView ivLogo;
   @NonNull
   public final ZoomInImageView ivMute;
   @NonNull
   public final ZoomInImageView ivRefresh;
   /**
    * Its state follows model.isBluetoothConnected through ViewBindingAdapters.bindState, with a
    * null value passed on as false.
    */
   @NonNull
   public final ZoomInImageView btnVertical;
   @NonNull
   public final ZoomInImageView ivSettings;
   @NonNull
   public final ZoomInImageView ivShare;
   @NonNull
   public final ImageView ivSpeaker;
   @NonNull
   public final ZoomInImageView ivVolumeAdjustment;
   /**
    * ledLeft and ledRight both receive the same systemVolume value through
    * ViewBindingAdapters.bindLevel, with null passed on as 0.
    */
   @NonNull
   public final LedView ledLeft;
   @NonNull
   public final LedView ledRight;
   @NonNull
   public final RelativeLayout llMenuBassBoost;
   @NonNull
   public final RelativeLayout llMenuEqualizer;
   @NonNull
   public final LinearLayout llMenuVolume;
   @NonNull
   public final MaxVolumeView maxVolumeView;
   @NonNull
   public final NeedleRoundView ruler;
   @NonNull
   public final RingRoundView ruler1;
   @NonNull
   public final RelativeLayout rvMenuBassBoost;
   @NonNull
   public final RelativeLayout rvMenuEqualizer;
   @NonNull
   public final RelativeLayout rvMenuEqualizer1;
   @NonNull
   public final RingRoundView ruler2;
   @NonNull
   public final SeekBar sbMenuVolume;
   /**
    * Two-way bound to model.deviceName: its text comes from that LiveData, and edits are written
    * back by the subclass's listener. It is set to GONE when model.bluetoothDevice is null or
    * empty.
    */
   @NonNull
   public final TextView tvNameDev;
   @NonNull
   public final ColorTextView tvMenuBassBoost;
   @NonNull
   public final ColorTextView tvMenuEqualizer;
   @NonNull
   public final ColorTextView tvMenuEqualizerProfiles;
   /**
    * Two-way bound to model.bluetoothDevice, the same value that decides whether tvNameDev is
    * visible.
    */
   @NonNull
   public final TextView tvNd1;
   @NonNull
   public final TextView tvTitle;

   /**
    * Takes each view already resolved and cast by the subclass. The argument order must match the
    * subclass's super call: many neighbouring parameters share a type, so a swapped pair would
    * still compile but wire the wrong view to a field.
    */
   protected ActMainTabletBinding(
      DataBindingComponent _bindingComponent,
      View _root,
      LinearLayout btnSetting,
      ConstraintLayout clBass,
      ConstraintLayout clEqualizer,
      ConstraintLayout clMain,
      ConstraintLayout clMenu,
      ConstraintLayout clSpeaker,
      ConstraintLayout clVolume,
      ConstraintLayout clVolumeAdjustment,
      DrawerLayout drawerLayout,
      ImageView ivDeviceIcon,
      ImageView ivLogo,
      ZoomInImageView ivMute,
      ZoomInImageView ivRefresh,
      ZoomInImageView btnVertical,
      ZoomInImageView ivSettings,
      ZoomInImageView ivShare,
      ImageView ivSpeaker,
      ZoomInImageView ivVolumeAdjustment,
      LedView ledLeft,
      LedView ledRight,
      RelativeLayout llMenuBassBoost,
      RelativeLayout llMenuEqualizer,
      LinearLayout llMenuVolume,
      MaxVolumeView maxVolumeView,
      NeedleRoundView ruler,
      RingRoundView ruler1,
      RelativeLayout rvMenuBassBoost,
      RelativeLayout rvMenuEqualizer,
      RelativeLayout rvMenuEqualizer1,
      RingRoundView ruler2,
      SeekBar sbMenuVolume,
      TextView tvNameDev,
      ColorTextView tvMenuBassBoost,
      ColorTextView tvMenuEqualizer,
      ColorTextView tvMenuEqualizerProfiles,
      TextView tvNd1,
      TextView tvTitle
   ) {
      // The 4 reserves four observed-field slots for the local field ids 0 to 3. The subclass
      // registers bluetoothDevice, isBluetoothConnected, deviceName and systemVolume in those
      // slots.
      super(_bindingComponent, _root, 4);
      this.btnSetting = btnSetting;
      this.clBass = clBass;
      this.clEqualizer = clEqualizer;
      this.clMain = clMain;
      this.clMenu = clMenu;
      this.clSpeaker = clSpeaker;
      this.clVolume = clVolume;
      this.clVolumeAdjustment = clVolumeAdjustment;
      this.drawerLayout = drawerLayout;
      this.ivDeviceIcon = ivDeviceIcon;
      this.ivLogo = ivLogo;
      this.ivMute = ivMute;
      this.ivRefresh = ivRefresh;
      this.btnVertical = btnVertical;
      this.ivSettings = ivSettings;
      this.ivShare = ivShare;
      this.ivSpeaker = ivSpeaker;
      this.ivVolumeAdjustment = ivVolumeAdjustment;
      this.ledLeft = ledLeft;
      this.ledRight = ledRight;
      this.llMenuBassBoost = llMenuBassBoost;
      this.llMenuEqualizer = llMenuEqualizer;
      this.llMenuVolume = llMenuVolume;
      this.maxVolumeView = maxVolumeView;
      this.ruler = ruler;
      this.ruler1 = ruler1;
      this.rvMenuBassBoost = rvMenuBassBoost;
      this.rvMenuEqualizer = rvMenuEqualizer;
      this.rvMenuEqualizer1 = rvMenuEqualizer1;
      this.ruler2 = ruler2;
      this.sbMenuVolume = sbMenuVolume;
      this.tvNameDev = tvNameDev;
      this.tvMenuBassBoost = tvMenuBassBoost;
      this.tvMenuEqualizer = tvMenuEqualizer;
      this.tvMenuEqualizerProfiles = tvMenuEqualizerProfiles;
      this.tvNd1 = tvNd1;
      this.tvTitle = tvTitle;
   }

   /**
    * The subclass stores the model, marks it dirty and requests a rebind. Null is accepted; the
    * next pass then writes null text, a false state and a zero level, and hides tvNameDev.
    */
   public abstract void setModel(@Nullable MainViewModel model);
}
