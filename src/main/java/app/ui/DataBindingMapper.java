/*
 * Maps layout resource ids to the binding classes for this app's data-bound layouts. A static
 * table turns each of sixteen layout ids into a small local index. getDataBinder looks up that
 * index, checks that the root view carries the tag expected for the layout, and builds the
 * matching binding around the view. Unknown layouts give null, so the data-binding runtime can try
 * other mappers, including the one from collectDependencies. A known layout with a missing or
 * wrong tag throws instead.
 */
package app.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.binding.AlarmSaveBinding;
import app.binding.BlowBinding;
import app.binding.DateListBinding;
import app.binding.EcoSettingBinding;
import app.binding.InstructionsBinding;
import app.binding.LoadViewBinding;
import app.binding.MeasureResultBinding;
import app.binding.NoteBinding;
import app.binding.PointsBinding;
import app.binding.PreparationLoadingBinding;
import app.binding.SettingsBinding;
import app.binding.StartBinding;
import app.binding.TextRowBinding;
import app.binding.ToolbarPageBinding;
import app.binding.ToolbarTextBinding;
import app.binding.UnitSelectBinding;

import com.daldania.at800.R;

import java.util.ArrayList;
import java.util.List;

public class DataBindingMapper extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are indexes 1 to 16. SparseIntArray.get returns 0 for an
     * absent key, so 0 is never used as an index and means the layout is not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(16);

    static {
        // Each index must match the case with the same number in getDataBinder. Adding a layout
        // needs both a new entry here and a new case with its tag string. The initial capacity of
        // 16 equals the entry count.
        layoutIds.put(R.layout.activity_alarm_point_setting, 1);
        layoutIds.put(R.layout.activity_analyze, 2);
        layoutIds.put(R.layout.activity_blow, 3);
        layoutIds.put(R.layout.activity_history, 4);
        layoutIds.put(R.layout.activity_home, 5);
        layoutIds.put(R.layout.activity_instructions, 6);
        layoutIds.put(R.layout.activity_instructions_details, 7);
        layoutIds.put(R.layout.activity_main, 8);
        layoutIds.put(R.layout.activity_notes_details, 9);
        layoutIds.put(R.layout.activity_preparation, 10);
        layoutIds.put(R.layout.activity_result, 11);
        layoutIds.put(R.layout.activity_setting, 12);
        layoutIds.put(R.layout.activity_unit_setting, 13);
        layoutIds.put(R.layout.activity_work_mode, 14);
        layoutIds.put(R.layout.common_toolbar, 15);
        layoutIds.put(R.layout.record_item, 16);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.activity_blow gives 3, which leads to case 3 and a BlowBinding; a
        // layout id not in the table gives 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        // All indexes are positive, so this test alone separates known layouts from all others.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The tag is checked before the switch, so a known layout with no tag fails with this
            // message rather than with the per-layout one.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // Tags have the form layout/, then the layout name, then _0. equals is called
                    // on the literal, so a tag of another type simply fails the comparison instead
                    // of throwing.
                    if ("layout/activity_alarm_point_setting_0".equals(tag)) {
                        return new AlarmSaveBinding(component, view);
                    }
                    // A known layout whose tag differs, such as a tag from another layout, counts
                    // as an error rather than falling through to null.
                    throw new IllegalArgumentException("The tag for activity_alarm_point_setting is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_analyze_0".equals(tag)) {
                        return new PointsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_analyze is invalid. Received: " + tag);
                case 3:
                    if ("layout/activity_blow_0".equals(tag)) {
                        return new BlowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_blow is invalid. Received: " + tag);
                case 4:
                    if ("layout/activity_history_0".equals(tag)) {
                        return new DateListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
                case 5:
                    if ("layout/activity_home_0".equals(tag)) {
                        return new StartBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                case 6:
                    if ("layout/activity_instructions_0".equals(tag)) {
                        return new InstructionsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_instructions is invalid. Received: " + tag);
                case 7:
                    if ("layout/activity_instructions_details_0".equals(tag)) {
                        return new NoteBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_instructions_details is invalid. Received: " + tag);
                case 8:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new LoadViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 9:
                    if ("layout/activity_notes_details_0".equals(tag)) {
                        return new ToolbarPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_notes_details is invalid. Received: " + tag);
                case 10:
                    if ("layout/activity_preparation_0".equals(tag)) {
                        return new PreparationLoadingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_preparation is invalid. Received: " + tag);
                case 11:
                    if ("layout/activity_result_0".equals(tag)) {
                        return new MeasureResultBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_result is invalid. Received: " + tag);
                case 12:
                    if ("layout/activity_setting_0".equals(tag)) {
                        return new SettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                case 13:
                    if ("layout/activity_unit_setting_0".equals(tag)) {
                        return new UnitSelectBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_unit_setting is invalid. Received: " + tag);
                case 14:
                    if ("layout/activity_work_mode_0".equals(tag)) {
                        return new EcoSettingBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_work_mode is invalid. Received: " + tag);
                case 15:
                    if ("layout/common_toolbar_0".equals(tag)) {
                        return new ToolbarTextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for common_toolbar is invalid. Received: " + tag);
                case 16:
                    if ("layout/record_item_0".equals(tag)) {
                        return new TextRowBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for record_item is invalid. Received: " + tag);
            }
        }
        // Reached only for layout ids absent from the table. Every index from 1 to 16 has a case
        // that either returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-view variant returns null for a null or empty array, for unknown layouts, or
        // when the first view has a tag. Otherwise it throws, so this mapper never builds a
        // binding from a view array.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        // Only a known layout whose first view has no tag reaches this line. For example, a
        // two-view array for activity_home with an untagged first view throws here.
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Binders from DataBinderMapperImpl are consulted as well. The capacity of 1 fits this
        // single dependency.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }
}
