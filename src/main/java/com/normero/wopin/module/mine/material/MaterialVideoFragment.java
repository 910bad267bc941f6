/*
 * Plays one material video. newInstance stores the video URL, title and thumbnail URL in the
 * arguments, and initView reads them back, sets up the player, loads the thumbnail and starts
 * playback at once. Back presses go to the player first, and pausing releases all videos.
 */
package com.normero.wopin.module.mine.material;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;

import com.normero.lib.thirdutils.glide.GlideProxy;
import com.normero.mvp.lib.annotation.ActivityFragmentInject;
import com.normero.wopin.R;
import com.normero.wopin.databinding.VideoPlayerBinding;
import com.normero.wopin.base.BaseFragment;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/***
 * 素材视频播放
 */
@ActivityFragmentInject(contentViewId = R.layout.material_video_fragment)
public class MaterialVideoFragment extends BaseFragment {

    private VideoPlayerBinding binding;

    public static MaterialVideoFragment newInstance(String url, String title, String imgUrl) {

        MaterialVideoFragment fragment = new MaterialVideoFragment();

        Bundle args = new Bundle();

        args.putString("url", url);
        args.putString("title", title);
        args.putString("imgUrl", imgUrl);

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initView(ViewDataBinding viewDataBinding) {

        binding = (VideoPlayerBinding)viewDataBinding;

        binding.backIcon.setOnClickListener(v -> pop());

        String url = getArguments().getString("url", "");
        String title = getArguments().getString("title", "");
        // A null imgUrl from the list reads back as the empty default, so no thumbnail is loaded
        // in that case.
        String imgUrl = getArguments().getString("imgUrl", "");
        binding.videoPlayer.setUp(url, JCVideoPlayer.SCREEN_LAYOUT_NORMAL, title);

        if (!TextUtils.isEmpty(imgUrl)) {
            GlideProxy.getInstance(binding.videoPlayer.thumbImageView).loadNetImage(imgUrl);
        }

        // Clicking the start button in code begins playback without the user tapping it.
        binding.videoPlayer.startButton.performClick();
    }

    @Override
    public boolean onBackPressedSupport() {

        // When the player handles the back press, returning true keeps the fragment from popping.
        if (JCVideoPlayer.backPress()) {
            return true;
        }

        return super.onBackPressedSupport();
    }

    @Override
    public void onPause() {
        JCVideoPlayer.releaseAllVideos();
        super.onPause();
    }
}
