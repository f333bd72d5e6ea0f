/*
 * Implements the binding for the tablet main layout. It maps the inflated view tree into a 37-slot
 * array, hands the slots to ActMainTabletBinding, and keeps five views in step with four LiveData
 * fields of MainViewModel. A dirty mask records what changed: bits 1, 2, 4 and 8 come from
 * onFieldChange for the four observed values, 16 from setModel and 32 from invalidateAll.
 * executeBindings takes and clears the mask under the lock, then re-registers and reads only the
 * dirty LiveData before writing to views. Two InverseBindingListeners carry text edits in
 * tvNameDev and tvNd1 back into the model.
 */
package com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.MutableLiveData;

import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.ColorTextView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.LedView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.MaxVolumeView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.NeedleRoundView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.RingRoundView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.ui.view.ZoomInImageView;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.view.ViewBindingAdapters;
import com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.vm.MainViewModel;

public class ActMainTabletBindingImpl extends ActMainTabletBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
   @Nullable
   private static final SparseIntArray viewIdToIndex = new SparseIntArray();
   /**
    * Runs when tvNameDev's text changes once the watcher is attached. It copies the text into
    * model.deviceName and does nothing when the model or that LiveData is null.
    */
   private InverseBindingListener tvNameDevandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public final void onChange() {
         String textString = TextViewBindingAdapter.getTextString(ActMainTabletBindingImpl.this.tvNameDev);
         MainViewModel model = ActMainTabletBindingImpl.this.viewModel;
         boolean modelJavaLangObjectNull = false;
         modelJavaLangObjectNull = (model != null ? 1 : 0) != 0;
         if (modelJavaLangObjectNull) {
            MutableLiveData<String> modelDeviceName = model.deviceName;
            modelJavaLangObjectNull = (modelDeviceName == null ? 0 : 1) != 0;
            if (modelJavaLangObjectNull) {
               modelDeviceName.setValue(textString);
            }
         }
      }
   };
   /**
    * Same pattern for tvNd1, writing into model.bluetoothDevice. executeBindings derives
    * tvNameDev's visibility from that LiveData, so an edit here can show or hide tvNameDev on the
    * next pass.
    */
   private InverseBindingListener tvNdandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public final void onChange() {
         String textString = TextViewBindingAdapter.getTextString(ActMainTabletBindingImpl.this.tvNd1);
         MainViewModel model = ActMainTabletBindingImpl.this.viewModel;
         boolean modelJavaLangObjectNull = false;
         modelJavaLangObjectNull = (model != null ? 1 : 0) != 0;
         if (modelJavaLangObjectNull) {
            MutableLiveData<String> modelBluetoothDevice = model.bluetoothDevice;
            modelJavaLangObjectNull = (modelBluetoothDevice == null ? 0 : 1) != 0;
            if (modelJavaLangObjectNull) {
               modelBluetoothDevice.setValue(textString);
            }
         }
      }
   };
   /**
    * Starts with every bit set, and the constructor's invalidateAll then narrows it to 32. Every
    * access in this class holds the instance lock.
    */
   private long mDirtyFlags = -1L;

   // view id -> index in the bindings array
   static {
      // Indices 0 to 5 are not listed here; those slots belong to the views whose tags the
      // constructor clears after mapping.
      viewIdToIndex.put(2131296488, 6);
      viewIdToIndex.put(2131296314, 7);
      viewIdToIndex.put(2131296410, 8);
      viewIdToIndex.put(2131296377, 9);
      viewIdToIndex.put(2131296577, 10);
      viewIdToIndex.put(2131296387, 11);
      viewIdToIndex.put(2131296321, 12);
      viewIdToIndex.put(2131296402, 13);
      viewIdToIndex.put(2131296489, 14);
      viewIdToIndex.put(2131296373, 15);
      viewIdToIndex.put(2131296483, 16);
      viewIdToIndex.put(2131296494, 17);
      viewIdToIndex.put(2131296464, 18);
      viewIdToIndex.put(2131296375, 19);
      viewIdToIndex.put(2131296403, 20);
      viewIdToIndex.put(2131296319, 21);
      viewIdToIndex.put(2131296573, 22);
      viewIdToIndex.put(2131296316, 23);
      viewIdToIndex.put(2131296570, 24);
      viewIdToIndex.put(2131296317, 25);
      viewIdToIndex.put(2131296571, 26);
      viewIdToIndex.put(2131296418, 27);
      viewIdToIndex.put(2131296388, 28);
      viewIdToIndex.put(2131296320, 29);
      viewIdToIndex.put(2131296315, 30);
      viewIdToIndex.put(2131296380, 31);
      viewIdToIndex.put(2131296378, 32);
      viewIdToIndex.put(2131296491, 33);
      viewIdToIndex.put(2131296390, 34);
      viewIdToIndex.put(2131296516, 35);
      viewIdToIndex.put(2131296285, 36);
   }

   public ActMainTabletBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks root and fills an array of 37 slots, placing each id-mapped view at the
      // index given by viewIdToIndex.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 37, includedLayouts, viewIdToIndex));
   }

   /**
    * Each cast must match the view type actually found at that slot, or construction throws
    * ClassCastException. The slot order is fixed; for example bindings[36] becomes btnSetting and
    * bindings[0] becomes drawerLayout.
    */
   private ActMainTabletBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(
         bindingComponent,
         root,
         (LinearLayout)bindings[36],
         (ConstraintLayout)bindings[7],
         (ConstraintLayout)bindings[30],
         (ConstraintLayout)bindings[23],
         (ConstraintLayout)bindings[25],
         (ConstraintLayout)bindings[21],
         (ConstraintLayout)bindings[29],
         (ConstraintLayout)bindings[12],
         (DrawerLayout)bindings[0],
         (ImageView)bindings[15],
         (ImageView)bindings[19],
         (ZoomInImageView)bindings[9],
         (ZoomInImageView)bindings[32],
         (ZoomInImageView)bindings[5],
         (ZoomInImageView)bindings[31],
         (ZoomInImageView)bindings[11],
         (ImageView)bindings[28],
         (ZoomInImageView)bindings[34],
         (LedView)bindings[1],
         (LedView)bindings[2],
         (RelativeLayout)bindings[13],
         (RelativeLayout)bindings[20],
         (LinearLayout)bindings[8],
         (MaxVolumeView)bindings[27],
         (NeedleRoundView)bindings[18],
         (RingRoundView)bindings[16],
         (RelativeLayout)bindings[6],
         (RelativeLayout)bindings[14],
         (RelativeLayout)bindings[33],
         (RingRoundView)bindings[17],
         (SeekBar)bindings[35],
         (TextView)bindings[4],
         (ColorTextView)bindings[24],
         (ColorTextView)bindings[26],
         (ColorTextView)bindings[22],
         (TextView)bindings[3],
         (TextView)bindings[10]
      );
      // Clears the tags of the views in slots 0 to 5, the ones absent from viewIdToIndex, before
      // the root tag is set.
      this.drawerLayout.setTag(null);
      this.btnVertical.setTag(null);
      this.ledLeft.setTag(null);
      this.ledRight.setTag(null);
      this.tvNameDev.setTag(null);
      this.tvNd1.setTag(null);
      this.setRootTag(root);
      // Sets the mask to 32, so the first executeBindings runs every block. That includes
      // attaching the text watchers, which only this bit triggers.
      this.invalidateAll();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         // True while any bit awaits executeBindings, which resets the mask to 0.
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // Overwrites rather than ORs the mask. Bit 32 alone reaches every block because each
         // block mask (49, 50, 52, 56) contains 32.
         this.mDirtyFlags = 32L;
      }

      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
      // Only variable id 1 is known; it goes to setModel through an unchecked cast, so a value
      // that is not a MainViewModel throws ClassCastException. Any other id returns false to
      // signal that nothing was applied.
      if (1 == variableId) {
         this.setModel((MainViewModel)variable);
      } else {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
      // bluetoothDevice, 1 isBluetoothConnected, 2 deviceName, 3 systemVolume. Returning true
      // reports that a rebind is needed.
      switch (localFieldId) {
         case 0:
            return this.markFlag0Dirty(fieldId);
         case 1:
            return this.markFlag1Dirty(fieldId);
         case 2:
            return this.markFlag2Dirty(fieldId);
         case 3:
            return this.markFlag3Dirty(fieldId);
         default:
            return false;
      }
   }

   private boolean markFlag0Dirty(int fieldId) {
      // Only fieldId 0 marks a bit, here bit value 1; any other field id is ignored and returns
      // false.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 1L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean markFlag1Dirty(int fieldId) {
      // Same rule for isBluetoothConnected, using bit value 2.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean markFlag2Dirty(int fieldId) {
      // Same rule for deviceName, using bit value 4.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean markFlag3Dirty(int fieldId) {
      // Same rule for systemVolume, using bit value 8.
      if (fieldId == 0) {
         synchronized (this) {
            this.mDirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public void setModel(@Nullable MainViewModel Model) {
      // The model is stored before bit 16 is set, so the rebind requested below reads the new
      // model. Bit 16 is in every block mask, so a new model re-registers all four LiveData slots,
      // replacing the observers on the old model's fields.
      this.viewModel = Model;
      synchronized (this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(1);
      super.requestRebind();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags = 0L;
      float currentVolumePercent = 0.0F;
      String connectedDevice = null;
      boolean isActive = false;
      // Copies and clears the mask under the lock; a change that arrives during the pass sets a
      // fresh bit for the next pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      MainViewModel model = this.viewModel;
      String bluetoothDevice = null;
      int bluetoothDeviceGONEBluetoothDeviceGONEVISIBLE = 0;
      // 63 is the union of bits 1 to 32. Example: after only a deviceName change the mask is 4, so
      // only the 52 block runs (4 & 52 = 4), while 49, 50 and 56 give 0.
      if ((63L & dirtyFlags) != 0L) {
         // 49 = 32 | 16 | 1, so this block runs on full invalidation, a model change, or a
         // bluetoothDevice change.
         long modelBluetoothDeviceJavaLangObjectNull = dirtyFlags & 49L;
         if (modelBluetoothDeviceJavaLangObjectNull != 0L) {
            MutableLiveData<String> modelBluetoothDevice = model != null ? model.bluetoothDevice : null;
            this.updateLiveDataRegistration(0, modelBluetoothDevice);
            if (modelBluetoothDevice != null) {
               connectedDevice = modelBluetoothDevice.getValue();
            }

            boolean connectedDeviceEmpty = TextUtils.isEmpty(connectedDevice);
            if (modelBluetoothDeviceJavaLangObjectNull != 0L) {
               if (connectedDeviceEmpty) {
                  dirtyFlags |= 128L;
               } else {
                  dirtyFlags |= 64L;
               }
            }

            // tvNameDev is hidden whenever bluetoothDevice is null or has zero length.
            bluetoothDeviceGONEBluetoothDeviceGONEVISIBLE = connectedDeviceEmpty ? View.GONE : View.VISIBLE;
         }

         // 50 = 32 | 16 | 2. safeUnbox turns a null Boolean into false, so bindState receives
         // false until a value is set.
         if ((dirtyFlags & 50L) != 0L) {
            MutableLiveData<Boolean> modelIsBluetoothConnected = model != null ? model.isBluetoothConnected : null;
            this.updateLiveDataRegistration(1, modelIsBluetoothConnected);
            isActive = ViewDataBinding.safeUnbox(modelIsBluetoothConnected != null ? modelIsBluetoothConnected.getValue() : null);
         }

         // 52 = 32 | 16 | 4; deviceName stays null here when the model or its LiveData is null.
         if ((dirtyFlags & 52L) != 0L) {
            MutableLiveData<String> modelDeviceName = model != null ? model.deviceName : null;
            this.updateLiveDataRegistration(2, modelDeviceName);
            if (modelDeviceName != null) {
               bluetoothDevice = modelDeviceName.getValue();
            }
         }

         // 56 = 32 | 16 | 8; a null Float becomes 0f through safeUnbox.
         if ((dirtyFlags & 56L) != 0L) {
            MutableLiveData<Float> modelSystemVolume = model != null ? model.systemVolume : null;
            this.updateLiveDataRegistration(3, modelSystemVolume);
            currentVolumePercent = ViewDataBinding.safeUnbox(modelSystemVolume != null ? modelSystemVolume.getValue() : null);
         }
      }

      // The view writes come after all reads, each guarded by the same mask as its read block. A
      // view whose block was skipped is left untouched rather than being set to the default local
      // value.
      if ((50L & dirtyFlags) != 0L) {
         ViewBindingAdapters.bindState(this.btnVertical, isActive);
      }

      if ((56L & dirtyFlags) != 0L) {
         ViewBindingAdapters.bindLevel(this.ledLeft, currentVolumePercent);
         ViewBindingAdapters.bindLevel(this.ledRight, currentVolumePercent);
      }

      if ((52L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.tvNameDev, bluetoothDevice);
      }

      // Visibility and tvNd1's text come from the same bluetoothDevice read; for example, a null
      // value gives GONE for tvNameDev and null text for tvNd1.
      if ((49L & dirtyFlags) != 0L) {
         this.tvNameDev.setVisibility(bluetoothDeviceGONEBluetoothDeviceGONEVISIBLE);
         TextViewBindingAdapter.setText(this.tvNd1, connectedDevice);
      }

      // Only bit 32 attaches the watchers, so they are installed after construction or
      // invalidateAll but not on a model change. They read the current viewModel each time the
      // text changes.
      if ((32L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setTextWatcher(this.tvNameDev, null, null, null, this.tvNameDevandroidTextAttrChanged);
         TextViewBindingAdapter.setTextWatcher(this.tvNd1, null, null, null, this.tvNdandroidTextAttrChanged);
      }
   }
}
