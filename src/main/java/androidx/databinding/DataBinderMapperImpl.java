package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it hands every layout on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.normedor.sound.music.maximizer.booster.equalizer.super_.load.speaker.DataBinderMapperImpl());
    }
}
