/*
 * Implements the phone main-screen binding by tracking dirty bits and pushing MainViewModel
 * LiveData values into the views. Setters and LiveData change callbacks only set bits and request
 * a rebind. executeBindings later swaps the bits to zero under the lock, refreshes each group
 * whose bit is set, and moves the observers onto the current model's LiveData. The constructor
 * maps the views by id, clears the root tag and marks everything dirty, so the first pass binds
 * every view.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.R;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.LedView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.NeedleRoundView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.RingRoundView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.ZoomInImageView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.ViewBindingAdapters;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.vm.MainViewModel;

/**
 * The dirty bits in mDirtyFlags are: 1 title, 2 artist, 4 musicActive, 8 systemVolume, 32 model
 * replaced, 64 full rebind. Each view is set only when its own bit, 32 or 64 is dirty. The knob
 * is not bound: MainActivity turns it to the boost in force, as on the tablet.
 */
public class ActMainPhoneBindingImpl extends ActMainPhoneBinding {
   private static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * All bits are set until invalidateAll replaces the value with 64 at the end of the
    * constructor.
    */
   private long mDirtyFlags = -1L;

   // view id -> index in the bindings array; index 0 is the root, found by its layout tag
   static {
      viewIdToIndex.put(R.id.iv_play_button, 1);
      viewIdToIndex.put(R.id.left_1, 2);
      viewIdToIndex.put(R.id.right_1, 3);
      viewIdToIndex.put(R.id.nr_boost, 4);
      viewIdToIndex.put(R.id.rd_boost, 5);
      viewIdToIndex.put(R.id.rr_boost, 6);
      viewIdToIndex.put(R.id.tv_artist, 7);
      viewIdToIndex.put(R.id.tv_song_name, 8);
   }

   public ActMainPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 9 is the size of the bindings array: the root at index 0 plus the eight mapped views.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdToIndex));
   }

   private ActMainPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(
         bindingComponent,
         root,
         (ZoomInImageView) bindings[1],
         (LedView) bindings[2],
         (LedView) bindings[3],
         (NeedleRoundView) bindings[4],
         (RingRoundView) bindings[5],
         (RingRoundView) bindings[6],
         (TextView) bindings[7],
         (TextView) bindings[8]
      );
      ((View) bindings[0]).setTag(null);
      // mapBindings has already used the root's layout tag, which is cleared just above;
      // setRootTag then links the root view to this binding.
      this.setRootTag(root);
      // Schedules the first full bind; without it nothing would be shown until setViewModel or a
      // LiveData change requested one.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // The value is replaced, not ORed: 64 on its own refreshes every group in
         // executeBindings, since each mask includes 64.
         this.mDirtyFlags = 64L;
      }
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      // 2 is the viewModel variable id (0 is _all, 1 the tablet layout's model).
      if (2 == variableId) {
         this.setViewModel((MainViewModel) variable);
         return true;
      }
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot n sets bit 1 << n; only fieldId 0, a whole new value, counts.
      if (localFieldId < 0 || localFieldId > 3 || fieldId != 0) {
         return false;
      }
      synchronized (this) {
         // Example: a change on slot 3, systemVolume, sets bit 8, and the next executeBindings
         // refreshes only the two LED levels.
         this.mDirtyFlags |= 1L << localFieldId;
      }
      return true;
   }

   @Override
   public void setViewModel(@Nullable MainViewModel viewModel) {
      // Bit 32 makes every group re-read its LiveData from the new model.
      this.viewModel = viewModel;
      synchronized (this) {
         this.mDirtyFlags |= 32L;
      }
      this.notifyPropertyChanged(2);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized (this) {
         // The flags are copied and zeroed together under the lock, so a change arriving while the
         // views update sets fresh bits for the next pass instead of being lost.
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      MainViewModel model = this.viewModel;
      // 97 is 64|32|1: full rebind, model replaced or title changed. Likewise 98, 100 and 104 add
      // bits 2, 4 and 8 to 96.
      if ((dirtyFlags & 97L) != 0L) {
         MutableLiveData<String> title = model != null ? model.title : null;
         // Moves the slot-0 observer to the current title LiveData, or drops it when the model is
         // null, so later title changes reach onFieldChange as slot 0.
         this.updateLiveDataRegistration(0, title);
         TextViewBindingAdapter.setText(this.tvSongName, title != null ? title.getValue() : null);
      }
      if ((dirtyFlags & 98L) != 0L) {
         MutableLiveData<String> artist = model != null ? model.artist : null;
         this.updateLiveDataRegistration(1, artist);
         TextViewBindingAdapter.setText(this.tvArtist, artist != null ? artist.getValue() : null);
      }
      if ((dirtyFlags & 100L) != 0L) {
         MutableLiveData<Boolean> musicActive = model != null ? model.musicActive : null;
         this.updateLiveDataRegistration(2, musicActive);
         // safeUnbox turns a null or unset value into false, so bindState receives false until
         // musicActive holds a value.
         ViewBindingAdapters.bindState(this.ivPlayButton, ViewDataBinding.safeUnbox(musicActive != null ? musicActive.getValue() : null));
      }
      if ((dirtyFlags & 104L) != 0L) {
         MutableLiveData<Float> systemVolume = model != null ? model.systemVolume : null;
         this.updateLiveDataRegistration(3, systemVolume);
         // A null model or an unset volume becomes 0f; both LED views get the same level.
         float level = ViewDataBinding.safeUnbox(systemVolume != null ? systemVolume.getValue() : null);
         ViewBindingAdapters.bindLevel(this.left1, level);
         ViewBindingAdapters.bindLevel(this.right1, level);
      }
   }
}
