/*
 * Shows the measurement records stored for one day, starting with today, and lets the user pick
 * another day from a bottom-sheet calendar. onCreate fetches the HistoryViewModel from this
 * activity's ViewModelStore by hand and wires up the toolbar, title and list. It then registers a
 * HistoryListCallback on the result of loadRecords for today's date string. queryByDate repeats
 * that registration for any other date string. The static accessors give the helper listener
 * classes access to the adapter, binding and dialog.
 */
package com.daldania.at800.history;

import app.util.FormatUtil;

import android.app.Application;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CalendarView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerBaseBinding;
import app.history.BackClickListener;
import app.history.CalendarDateListener;
import app.history.ClearClickListener;
import app.history.HistoryAdapter;
import app.history.HistoryListCallback;
import app.history.HistoryViewModel;

import com.daldania.at800.App;
import com.daldania.at800.R;
import com.daldania.at800.room.AppDataBase;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Calendar;

public class HistoryActivity extends AppCompatActivity {

	/**
	 * Built lazily on the first showDatePicker call and reused afterwards, so it is null until
	 * then and getDatePicker can return null.
	 */
	public BottomSheetDialog datePicker;
	public RecyclerBaseBinding binding;
	public AppDataBase database;
	public HistoryViewModel viewModel;
	public HistoryAdapter adapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must exist first, because the toolbar, title view and recycler view used
		// below are all read from it.
		this.binding = androidx.databinding.DataBindingUtil.setContentView(this, R.layout.activity_history);
		
		Application application = this.getApplication();
		if (application == null) {
			throw new IllegalStateException("Your activity/fragment is not yet attached to Application. You can't request ViewModel before onCreate call.");
		}
		// These steps mirror ViewModelProvider.get. A default factory creates the model, and the
		// model is stored under a key built from the class's canonical name.
		ViewModelProvider.Factory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
		ViewModelStore store = this.getViewModelStore();
		// getCanonicalName is null only for local or anonymous classes, so a named class such as
		// HistoryViewModel always passes this check.
		String canonicalName = HistoryViewModel.class.getCanonicalName();
		if (canonicalName == null) {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
		/* 按默认键从 ViewModelStore 中取出 ViewModel，没有则新建并替换旧的 */
		String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
		// store.get returns null on the very first creation. After a configuration change the same
		// store still holds the earlier model, so it is reused.
		ViewModel model = store.get(key);
		// A missing entry or one of another type is replaced by a new HistoryViewModel. Any entry
		// it displaces has onCleared() invoked before it is dropped.
		if (!HistoryViewModel.class.isInstance(model)) {
			model = factory.create(HistoryViewModel.class);
			store.put(key, model);
		}
		this.viewModel = (HistoryViewModel) model;
		
		Window window = this.getWindow();
		// setStatusBarColor only takes effect when the window draws the system bar backgrounds, so
		// this flag is added first.
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(this.getResources().getColor(R.color.white));
		// The database handle is needed before loadRecords below and before any later queryByDate
		// call, since both pass it to the view model.
		this.database = App.getDatabase();
		
		Toolbar toolbar = this.binding.toolbar;
		this.binding.setText(this.getString(R.string.history));
		toolbar.setNavigationOnClickListener(new BackClickListener(this));
		this.binding.titleView.setOnClickListener(new ClearClickListener(this));
		
		RecyclerView recyclerView = this.binding.recyclerView;
		this.adapter = new HistoryAdapter(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		recyclerView.setAdapter(this.adapter);
		
		// The same formatted string is used both as the query key and as the title text, so the
		// title names the day whose records are listed.
		String todayDate = FormatUtil.formatDay(System.currentTimeMillis());
		
		// The observation is bound to this activity as its lifecycle owner, and
		// HistoryListCallback receives the loaded records.
		this.viewModel.loadRecords(this.database, todayDate).observe(this, new HistoryListCallback(this));
		this.binding.titleView.setText(todayDate);
	}
	
	/**
	 * 通过 ROOM 的orm框架 查询当天的记录
	 * 
	 * @param queryDate	date
	 */
	public static void queryByDate(HistoryActivity activity, String queryDate) {
		// Registers another HistoryListCallback on a fresh loadRecords result for queryDate. The
		// title text is not changed here.
		activity.viewModel.loadRecords(activity.database, queryDate).observe(activity, new HistoryListCallback(activity));
	}
	
	/**
     * 打开日历控件
     */
	public static void openDatePicker(HistoryActivity activity) {
		activity.showDatePicker();
	}
	
	public final void showDatePicker() {
		final Calendar calendar = Calendar.getInstance();
        // The dialog and its calendar are set up once. Later calls only show the existing dialog.
        if (this.datePicker == null) {
        	this.datePicker = new BottomSheetDialog(this, R.style.DialogAppTheme);
        	this.datePicker.setContentView(R.layout.bottom_sheet_dialog);
        	
        	CalendarView calendarView = this.datePicker.findViewById(R.id.calendarView);
        	// If the layout has no view with this id, the method returns before show(), so nothing
        	// appears.
        	if (null == calendarView) return;
        	// Only today and earlier days can be picked. The limit is the moment the dialog was
        	// first built.
        	calendarView.setMaxDate(System.currentTimeMillis());
        	calendarView.setOnDateChangeListener(new CalendarDateListener(this, calendar));
        }
        this.datePicker.show();
	}
	
	
	/**
	 * The static accessors below let helper classes outside this package reach the activity's
	 * fields.
	 */
	public static HistoryAdapter getAdapter(HistoryActivity activity) {
		return activity.adapter;
	}
	
	public static RecyclerBaseBinding getBinding(HistoryActivity activity) {
		return activity.binding;
	}
	
	public static BottomSheetDialog getDatePicker(HistoryActivity activity) {
		return activity.datePicker;
	}
	
}
