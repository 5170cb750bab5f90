package androidx.databinding;

/**
 * Normally written by the data-binding compiler: DataBindingUtil creates this class and asks it
 * for the binding of a layout; it hands the app's layouts to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dordevia.eye.hair.color.changer.colour.photo.editor.DataBinderMapperImpl());
    }
}
