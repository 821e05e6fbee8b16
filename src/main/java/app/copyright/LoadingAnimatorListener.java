/*
 * When the loading animation ends, starts BlowActivity from the activity behind the
 * PreparationLoading view and then closes that activity.
 */
package app.copyright;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;

import app.measure.PreparationLoadingListener;

import com.daldania.at800.measure.BlowActivity;
import com.daldania.at800.widget.PreparationLoading;

/**
 * 加载完成跳转监听
 */
public class LoadingAnimatorListener extends AnimatorListenerAdapter {

    public final PreparationLoading loading;

    public LoadingAnimatorListener(PreparationLoading loading){
        this.loading=loading;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The view's listener must be a PreparationLoadingListener or this cast throws; a null
        // listener fails on the next line.
        PreparationLoadingListener listener=(PreparationLoadingListener) PreparationLoading.listenerOf(loading);
        Intent intent=new Intent(listener.activity, BlowActivity.class);
        listener.activity.startActivity(intent);
        // Finishing after BlowActivity starts takes the loading screen off the back stack.
        listener.activity.finish();
    }
}
