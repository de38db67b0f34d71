package com.dravator.basic.rft.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.adapter.RftProgramPagerAdapter;
import com.dravator.basic.rft.databinding.ActivityRftRadioVodDetailBinding;
import com.google.android.material.tabs.TabLayoutMediator;

/**
 * A radio programme on demand: its episodes with the player, and the programme's chat, as two
 * tabs. The programme comes as the KEY_DATA extra, or as the programId and channelId extras.
 */
@Route(path = "/rft/RftRadioVodDetailActivity")
public class RtfRadioVodDetailActivity extends BaseViewBindingActivity<ActivityRftRadioVodDetailBinding> {

    private static final String[] TITLES = {"点播", "聊天室"};
    private ProgramBean program;

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        program = getIntent().getParcelableExtra("KEY_DATA");
        if (program == null) {
            // the radio page's programme rows and related items name it by programId and channelId
            program = new ProgramBean();
            program.setId(getIntent().getStringExtra("programId"));
            program.setChannelId(getIntent().getStringExtra("channelId"));
        }
        binding.ivBack.setOnClickListener(v -> finish());
        binding.ivShare.setOnClickListener(v -> share());
        binding.viewPager.setAdapter(new RftProgramPagerAdapter(this, program));
        new TabLayoutMediator(binding.tlTabs, binding.viewPager, (tab, position) -> tab.setText(TITLES[position])).attach();
    }

    // radio programmes share as type 23, as on the other on-demand pages
    private void share() {
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setShareTitle(program.getProgramName());
        shareInfo.setShareUrl(program.getShareUrl());
        shareInfo.type = 23;
        shareInfo.id = program.getId();
        ShareHelper.getInstance().showShareWithFlag(this, shareInfo, false);
    }
}
