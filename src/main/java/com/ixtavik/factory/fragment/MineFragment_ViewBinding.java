/*
 * Wires a MineFragment to its inflated layout. The constructor looks up twenty-seven views by id
 * and stores each in a field of the fragment. Twenty of those views also get a click listener that
 * forwards to the fragment's single onViewClicked(View) handler, so the fragment tells the click
 * sources apart by the view passed in. The binding keeps its own reference to every clickable view
 * so that unbind() can later detach the listeners. The constructor runs first; unbind() then runs
 * exactly once, and a second call throws.
 */
package com.ixtavik.factory.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtavik.factory.R;

import view.CircleImage;
import view.CommonSettingView;

public class MineFragment_ViewBinding implements Unbinder {
	/**
	 * The fragment whose fields are filled. unbind() sets this to null, which is also how it
	 * detects a repeated call.
	 */
	private MineFragment target;

	/**
	 * One field per clickable view, held only so unbind() can remove the listener set in the
	 * constructor; the seven views without a click handler get no such field.
	 */
	private View view2131296700;
	private View view2131296701;
	private View view2131296702;
	private View view2131296703;
	private View view2131296699;
	private View view2131296848;
	private View view2131296845;
	private View view2131296844;
	private View view2131296843;
	private View view2131296849;
	private View view2131297225;
	private View view2131297226;
	private View view2131296404;
	private View view2131296401;
	private View view2131296846;
	private View view2131296847;
	private View view2131296402;
	private View view2131296941;
	private View view2131296729;
	private View view2131297343;

	/**
	 * Must run on the main thread after the layout is inflated, with source holding every bound
	 * id. A missing id or a view of the wrong class makes the lookup throw IllegalStateException,
	 * naming the field from the description string, so binding fails at once instead of leaving a
	 * null field.
	 */
	@UiThread
	public MineFragment_ViewBinding(final MineFragment target, View source) {
		this.target = target;

		// Reused for each clickable view: it carries the found view through the cast, the stored
		// field and setOnClickListener.
		View view;
		// Views with no click handler are found and type-checked in one call and stored straight
		// into the fragment.
		target.ctlBar = Utils.findRequiredViewAsType(source, R.id.ctl_bar, "field 'ctlBar'", RelativeLayout.class);
		// The description mentions both the field and onViewClicked, so an error for a missing
		// view names every binding that depends on it.
		view = Utils.findRequiredView(source, R.id.iv_mine_header, "field 'ivMineHeader' and method 'onViewClicked'");
		// castView checks that the found view is a CircleImage before it is assigned, and throws
		// if the layout uses another class.
		target.ivMineHeader = Utils.castView(view, R.id.iv_mine_header, "field 'ivMineHeader'", CircleImage.class);
		// Kept so unbind() can clear this listener; otherwise the view would keep the listener
		// and, through it, the fragment.
		view2131296700 = view;
		// ButterKnife's debouncing listener drops further clicks until the main thread re-enables
		// it, so a fast double tap on any bound view reaches doClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// p0 is the clicked view, so onViewClicked can switch on its id.
				target.onViewClicked(p0);
			}
		});
		target.tvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
		view = Utils.findRequiredView(source, R.id.iv_mine_notice, "field 'ivMineNotice' and method 'onViewClicked'");
		target.ivMineNotice = Utils.castView(view, R.id.iv_mine_notice, "field 'ivMineNotice'", ImageView.class);
		view2131296701 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_mine_qr, "field 'ivMineQr' and method 'onViewClicked'");
		target.ivMineQr = Utils.castView(view, R.id.iv_mine_qr, "field 'ivMineQr'", ImageView.class);
		view2131296702 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_mine_wallet, "field 'ivMineWallet' and method 'onViewClicked'");
		target.ivMineWallet = Utils.castView(view, R.id.iv_mine_wallet, "field 'ivMineWallet'", ImageView.class);
		view2131296703 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_mine_balance, "field 'ivMineBalance' and method 'onViewClicked'");
		target.ivMineBalance = Utils.castView(view, R.id.iv_mine_balance, "field 'ivMineBalance'", ImageView.class);
		view2131296699 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// llWallet is only bound, not clickable, so it has no stored view field and unbind() only
		// nulls the fragment field.
		target.llWallet = Utils.findRequiredViewAsType(source, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
		// The setting rows from here on are cast to CommonSettingView; a layout that uses a
		// different class for any of these ids fails in castView.
		view = Utils.findRequiredView(source, R.id.mine_order, "field 'mineOrder' and method 'onViewClicked'");
		target.mineOrder = Utils.castView(view, R.id.mine_order, "field 'mineOrder'", CommonSettingView.class);
		view2131296848 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.mine_bill, "field 'mineBill' and method 'onViewClicked'");
		target.mineBill = Utils.castView(view, R.id.mine_bill, "field 'mineBill'", CommonSettingView.class);
		view2131296845 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.mine_bank, "field 'mineBank' and method 'onViewClicked'");
		target.mineBank = Utils.castView(view, R.id.mine_bank, "field 'mineBank'", CommonSettingView.class);
		view2131296844 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.mine_auth, "field 'mineAuth' and method 'onViewClicked'");
		target.mineAuth = Utils.castView(view, R.id.mine_auth, "field 'mineAuth'", CommonSettingView.class);
		view2131296843 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.mine_setting, "field 'mineSetting' and method 'onViewClicked'");
		target.mineSetting = Utils.castView(view, R.id.mine_setting, "field 'mineSetting'", CommonSettingView.class);
		view2131296849 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// tvMineBalance is display-only, while the next two text views act as buttons.
		target.tvMineBalance = Utils.findRequiredViewAsType(source, R.id.tv_mine_balance, "field 'tvMineBalance'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_mine_cash, "field 'tvMineCash' and method 'onViewClicked'");
		target.tvMineCash = Utils.castView(view, R.id.tv_mine_cash, "field 'tvMineCash'", TextView.class);
		view2131297225 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_mine_info_verify, "field 'tvMineInfoVerify' and method 'onViewClicked'");
		target.tvMineInfoVerify = Utils.castView(view, R.id.tv_mine_info_verify, "field 'tvMineInfoVerify'", TextView.class);
		view2131297226 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The remaining fields use snake_case names but follow the same find, cast, store and
		// listen sequence as those above.
		view = Utils.findRequiredView(source, R.id.csv_fleet, "field 'csv_fleet' and method 'onViewClicked'");
		target.csv_fleet = Utils.castView(view, R.id.csv_fleet, "field 'csv_fleet'", CommonSettingView.class);
		view2131296404 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.csv_car, "field 'csv_car' and method 'onViewClicked'");
		target.csv_car = Utils.castView(view, R.id.csv_car, "field 'csv_car'", CommonSettingView.class);
		view2131296401 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.mine_complaint, "field 'mine_complaint' and method 'onViewClicked'");
		target.mine_complaint = Utils.castView(view, R.id.mine_complaint, "field 'mine_complaint'", CommonSettingView.class);
		view2131296846 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.mine_help, "field 'mine_help' and method 'onViewClicked'");
		target.mine_help = Utils.castView(view, R.id.mine_help, "field 'mine_help'", CommonSettingView.class);
		view2131296847 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.csv_card, "field 'csv_card' and method 'onViewClicked'");
		target.csv_card = Utils.castView(view, R.id.csv_card, "field 'csv_card'", CommonSettingView.class);
		view2131296402 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// rl_balance is bound without a listener, while the neighbouring rl_transaction layout is
		// itself clickable.
		target.rl_balance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rl_balance'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.rl_transaction, "field 'rl_transaction' and method 'onViewClicked'");
		target.rl_transaction = Utils.castView(view, R.id.rl_transaction, "field 'rl_transaction'", RelativeLayout.class);
		view2131296941 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.iv_transaction_balance, "field 'iv_transaction_balance' and method 'onViewClicked'");
		target.iv_transaction_balance = Utils.castView(view, R.id.iv_transaction_balance, "field 'iv_transaction_balance'", ImageView.class);
		view2131296729 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// ll_balance and tv_transaction_balance are display-only; tv_transferAccount, between
		// them, is the last clickable view.
		target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tv_transferAccount, "field 'tv_transferAccount' and method 'onViewClicked'");
		target.tv_transferAccount = Utils.castView(view, R.id.tv_transferAccount, "field 'tv_transferAccount'", TextView.class);
		view2131297343 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Last lookup. Only after it succeeds is the fragment fully bound, because any earlier
		// failure aborts the constructor with some fields already set.
		target.tv_transaction_balance = Utils.findRequiredViewAsType(source, R.id.tv_transaction_balance, "field 'tv_transaction_balance'", TextView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		// Read into a local so this.target can be cleared before the fields are nulled.
		MineFragment target = this.target;
		// A second call finds target null and throws instead of silently doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling every bound field drops the fragment's references to views of the old layout.
		// Fragment code that reads these fields after unbind() will see null.
		target.ctlBar = null;
		target.ivMineHeader = null;
		target.tvMineName = null;
		target.ivMineNotice = null;
		target.ivMineQr = null;
		target.ivMineWallet = null;
		target.ivMineBalance = null;
		target.llWallet = null;
		target.mineOrder = null;
		target.mineBill = null;
		target.mineBank = null;
		target.mineAuth = null;
		target.mineSetting = null;
		target.tvMineBalance = null;
		target.tvMineCash = null;
		target.tvMineInfoVerify = null;
		target.csv_fleet = null;
		target.csv_car = null;
		target.mine_complaint = null;
		target.mine_help = null;
		target.csv_card = null;
		target.rl_balance = null;
		target.rl_transaction = null;
		target.iv_transaction_balance = null;
		target.ll_balance = null;
		target.tv_transferAccount = null;
		target.tv_transaction_balance = null;

		// Each stored clickable view loses its listener, which breaks the link from the view back
		// to the fragment through the anonymous listener. The stored reference is then dropped.
		view2131296700.setOnClickListener(null);
		view2131296700 = null;
		view2131296701.setOnClickListener(null);
		view2131296701 = null;
		view2131296702.setOnClickListener(null);
		view2131296702 = null;
		view2131296703.setOnClickListener(null);
		view2131296703 = null;
		view2131296699.setOnClickListener(null);
		view2131296699 = null;
		view2131296848.setOnClickListener(null);
		view2131296848 = null;
		view2131296845.setOnClickListener(null);
		view2131296845 = null;
		view2131296844.setOnClickListener(null);
		view2131296844 = null;
		view2131296843.setOnClickListener(null);
		view2131296843 = null;
		view2131296849.setOnClickListener(null);
		view2131296849 = null;
		view2131297225.setOnClickListener(null);
		view2131297225 = null;
		view2131297226.setOnClickListener(null);
		view2131297226 = null;
		view2131296404.setOnClickListener(null);
		view2131296404 = null;
		view2131296401.setOnClickListener(null);
		view2131296401 = null;
		view2131296846.setOnClickListener(null);
		view2131296846 = null;
		view2131296847.setOnClickListener(null);
		view2131296847 = null;
		view2131296402.setOnClickListener(null);
		view2131296402 = null;
		view2131296941.setOnClickListener(null);
		view2131296941 = null;
		view2131296729.setOnClickListener(null);
		view2131296729 = null;
		view2131297343.setOnClickListener(null);
		view2131297343 = null;
	}
}
