/*
 * Keeps an int preference that the user picks on a SeekBar. The bounds come from XML attributes.
 * When the row is bound, the stored value is shifted by minValue into bar progress. When the user
 * lets go of the thumb, the progress is shifted back and persisted, and progress changes during a
 * drag save nothing.
 */
package vn.velreno.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import vn.velreno.juice_wallpaper.R;

/**
 * Preference which stores an int chosen on a SeekBar between minValue and maxValue
 */
public class AmountBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {

	private final int minValue;
	private final int maxValue;
	private int value;

	/**
	 * Constructor
	 * @param context Context
	 * @param attrs minValue and maxValue
	 */
	public AmountBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.vn_velreno_utils_AmountBarPreference);
		minValue = a.getInt(R.styleable.vn_velreno_utils_AmountBarPreference_minValue, 0);
		// Without the attributes the range is 0 to 100.
		maxValue = a.getInt(R.styleable.vn_velreno_utils_AmountBarPreference_maxValue, 100);
		a.recycle();
		setWidgetLayoutResource(R.layout.amount_layout);
	}

	@Override
	protected Object onGetDefaultValue(TypedArray a, int index) {
		return a.getInt(index, minValue);
	}

	@Override
	protected void onSetInitialValue(boolean restore, Object defaultValue) {
		// A missing persisted value falls back to minValue, and a fresh default comes from
		// onGetDefaultValue; either is written back so storage holds it at once.
		value = restore ? getPersistedInt(minValue) : (Integer) defaultValue;
		persistInt(value);
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		SeekBar bar = (SeekBar) view.findViewById(R.id.seekbar);
		// The bar counts from 0, so bounds 4 and 12 give max 8, and a value of 8 gives progress 4.
		bar.setMax(maxValue - minValue);
		bar.setProgress(value - minValue);
		bar.setOnSeekBarChangeListener(this);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Reverses the shift: progress 8 with minValue 4 stores 12.
		value = minValue + seekBar.getProgress();
		persistInt(value);
	}
}
