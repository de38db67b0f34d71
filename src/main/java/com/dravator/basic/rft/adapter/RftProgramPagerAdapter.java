/*
 * Supplies the two pages of a ViewPager2 for one program. Page 0 is the on-demand list built from
 * the ProgramBean, and page 1 is a chat fragment obtained through the router.
 */
package com.dravator.basic.rft.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.rft.fragment.OnDemandFragment;

public class RftProgramPagerAdapter extends FragmentStateAdapter {
    ProgramBean program;

    public RftProgramPagerAdapter(@NonNull FragmentActivity fragmentActivity, ProgramBean program) {
        super(fragmentActivity);
        this.program = program;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return OnDemandFragment.newInstance(program);
        }
        // Any position other than 0 builds the chat page, whose bundle carries the program's
        // channel id and program id, RTFType 2, and polling turned on.
        Bundle bundle = new Bundle();
        bundle.putString("channelId", program.getChannelId());
        bundle.putString("programId", program.getId());
        bundle.putInt("RTFType", 2);
        bundle.putBoolean("IS_POLLING", true);
        return NewsRouter.navigateForFragment("/rft/RftChatFragment", bundle);
    }

    @Override
    public int getItemCount() {
        // Fixed at two to match the two branches in createFragment.
        return 2;
    }
}
