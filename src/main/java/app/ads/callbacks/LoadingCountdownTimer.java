/*
 * Drives a loading display through three views handed in at construction: each tick rewrites the
 * text with the seconds left and advances the bar, and finishing hides both and reveals the image
 * view. Nothing runs until the caller invokes the inherited start().
 */
package app.ads.callbacks;

import android.os.CountDownTimer;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

// Five-second countdown that fills the progress bar each second, then shows the icon
public final class LoadingCountdownTimer extends CountDownTimer {
    public final TextView $countdownText;
    public final ProgressBar $progressBar;
    public final ImageView $iconImage;

    public LoadingCountdownTimer(TextView textView, ProgressBar progressBar, ImageView imageView) {
        // Runs for 5000 ms in total, with one onTick every 1000 ms.
        super(5000, 1000);
        this.$countdownText = textView;
        this.$progressBar = progressBar;
        this.$iconImage = imageView;
    }

    @Override
    public void onFinish() {
        // 8 is View.GONE and 0 is View.VISIBLE, so the text and bar leave the layout while the
        // image view appears.
        this.$countdownText.setVisibility(8);
        this.$progressBar.setVisibility(8);
        // ProgressBar clamps values into its range, so this leaves the bar at its minimum.
        this.$progressBar.setProgress(-20);
        this.$iconImage.setVisibility(0);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TextView textView = this.$countdownText;
        // Integer division drops the fraction and the +1 rounds up: 4998 ms left gives 4 + 1 =
        // "5", and 999 ms gives "1".
        textView.setText(String.valueOf(millisUntilFinished / 1000 + 1));
        ProgressBar progressBar = this.$progressBar;
        // Adds 20 to whatever the bar already holds, so the fill depends on the bar starting at
        // its minimum; five ticks add 100.
        progressBar.setProgress(progressBar.getProgress() + 20);
    }
}
