package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.reveal.RevealView;

import com.google.android.material.transformation.FabTransformationBehavior;

public class RevealEndListener extends AnimatorListenerAdapter {
    public final RevealView revealView;

    @Override
    public void onAnimationEnd(Animator animation) {
        RevealView.RevealInfo revealInfo = this.revealView.getRevealInfo();
        // A Float.MAX_VALUE radius makes the reveal circle cover the whole view, leaving it fully
        // shown.
        revealInfo.radius = Float.MAX_VALUE;
        this.revealView.setRevealInfo(revealInfo);
    }

    public RevealEndListener(FabTransformationBehavior behavior, RevealView revealView) {
        this.revealView = revealView;
    }
}
