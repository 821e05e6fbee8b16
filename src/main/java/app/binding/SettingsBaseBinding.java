/*
 * Declares the views of a settings screen, including the binding of an included toolbar, plus the
 * title that a concrete binding forwards to that toolbar. The constructor stores the views as
 * final fields. When a toolbar binding is present, it registers it with setContainedBinding so the
 * child's rebind requests are handled by this parent binding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    public final RelativeLayout alarmPointLayout;
    public final ToolbarBinding toolbar;
    public final TextView agreementText;
    public final TextView privacyText;
    public final RelativeLayout unitSettingLayout;
    public final TextView versionText;
    public final RelativeLayout workModeLayout;

    public String title;

    public SettingsBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout alarmPointLayout, ToolbarBinding toolbar, TextView agreementText, TextView copyrightText, TextView privacyText, RelativeLayout unitSettingLayout, TextView versionText, RelativeLayout workModeLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.alarmPointLayout = alarmPointLayout;
        this.toolbar = toolbar;
        if (this.toolbar != null) {
            setContainedBinding(this.toolbar);
        }
        this.agreementText = agreementText;
        this.privacyText = privacyText;
        this.unitSettingLayout = unitSettingLayout;
        this.versionText = versionText;
        this.workModeLayout = workModeLayout;
    }
    public abstract void setTitle(String title);

}
