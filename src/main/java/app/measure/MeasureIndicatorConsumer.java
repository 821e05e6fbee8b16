/*
 * Drives a four-step indicator animation while analysis runs: each emitted tick reveals an image
 * chosen by a counter kept on the activity, then advances that counter.
 */
package app.measure;

import android.view.View;
import android.widget.ImageView;

import com.daldania.at800.measure.AnalyzeActivity;

import io.reactivex.functions.Consumer;

public class MeasureIndicatorConsumer implements Consumer<Long> {


    public final AnalyzeActivity activity;
    public final ImageView dayImage;
    public final ImageView weekImage;
    public final ImageView monthImage;

    public MeasureIndicatorConsumer(AnalyzeActivity activity, ImageView dayImage, ImageView weekImage, ImageView monthImage) {
        this.activity = activity;
        this.dayImage = dayImage;
        this.weekImage = weekImage;
        this.monthImage = monthImage;
    }

    @Override
    public void accept(Long aLong) {
        // Restart the indicator cycle once the counter passes 3
        if (AnalyzeActivity.getCounter(activity) > 3) {
            AnalyzeActivity.setCounter(activity, 0);
            dayImage.setVisibility(View.INVISIBLE);
            weekImage.setVisibility(View.INVISIBLE);
        }

        // Traced from 0: tick 0 shows month, tick 1 shows day, tick 2 shows nothing new, tick 3
        // shows week; at 4 the counter resets, day and week are hidden, and month is shown again.
        if (AnalyzeActivity.getCounter(activity) == 0)
            monthImage.setVisibility(View.VISIBLE);
        else if (AnalyzeActivity.getCounter(activity) == 1)
            dayImage.setVisibility(View.VISIBLE);
        else if (AnalyzeActivity.getCounter(activity) == 3)
            weekImage.setVisibility(View.VISIBLE);

        AnalyzeActivity.getAndIncrementCounter(activity);
    }
}
