/*
 * Binds one recruitment round to a list row: a coloured decoration, a title with the candidate
 * count, and a nested candidate list with an expand arrow and a view-more link. bindData stores
 * the round in item and builds a new CandidateAdapter with the preview candidates. It then calls
 * setUpViewMore and setUpExpand, both of which read item and mAdapterPreview. setUpExpand runs
 * last and has the final say on which parts are visible, based on the round's expanded flag.
 */
package vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import vn.com.cyretro.amisrecuitment.R;
import vn.com.cyretro.amisrecuitment.base.listener.IEventCallbackCustomize;
import vn.com.cyretro.amisrecuitment.common.MISACommon;
import vn.com.cyretro.amisrecuitment.customview.recyclerviews.ExtRecyclerViewHolder;
import vn.com.cyretro.amisrecuitment.entity.recruitment.Candidate;
import vn.com.cyretro.amisrecuitment.entity.recruitment.RecruitmentRoundDetail;
import vn.com.cyretro.amisrecuitment.viewcontroller.main.recuitment.recruitmentdetail.candidate.CandidateAdapter;

public class RecruitmentDetailViewHolder extends ExtRecyclerViewHolder<RecruitmentRoundDetail> {
    private IEventCallbackCustomize<Candidate> listener;
    @BindView(R.id.lnSection)
    LinearLayout lnSection;
    @BindView(R.id.imvDecorate)
    AppCompatImageView imvDecorate;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imvArrow)
    AppCompatImageView imvArrow;
    @BindView(R.id.rvCandidate)
    RecyclerView rvCandidate;
    @BindView(R.id.tvViewMore)
    TextView tvViewMore;
    @BindView(R.id.vSeparatorTitle)
    View vSeparatorTitle;
    CandidateAdapter mAdapterPreview;
    /**
     * One drawable per holder, loaded once in the constructor and recoloured on every bind, so
     * recycled rows reuse it.
     */
    Drawable mDrawable;
    /**
     * The round last bound; setUpExpand and setUpViewMore read it, so they must only run after
     * bindData has set it.
     */
    RecruitmentRoundDetail item;

    public RecruitmentDetailViewHolder(View itemView, IEventCallbackCustomize<Candidate> listener) {
        super(itemView);
        this.listener = listener;
        try {
            mDrawable = context.getResources().getDrawable(R.drawable.bg_decorate_section_recruitment_detail);
            ButterKnife.bind(this, itemView);
        } catch (Resources.NotFoundException e) {
            MISACommon.handleException(e);
        }
    }

    @Override
    public void bindData(RecruitmentRoundDetail objData, int position) {
        if (objData == null) return;
        try {
            item = objData;
            // recyclerview
            rvCandidate.setLayoutManager(new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // A new adapter is made on every bind, so candidates from a round this holder showed
            // before never carry over.
            mAdapterPreview = new CandidateAdapter(context);
            mAdapterPreview.setClickCustomize(listener);
            rvCandidate.setAdapter(mAdapterPreview);

            // tô màu theo loại vòng tuyển dụng
            mDrawable.setColorFilter(MISACommon.parseColor(objData.getRoundTypeColor()), PorterDuff.Mode.SRC);
            imvDecorate.setBackground(mDrawable);
            // The title counts every candidate in the round, not just the preview rows; a null
            // candidate list shows 0.
            tvTitle.setText(String.format(context.getResources().getString(R.string.recruitment_detail_amount), objData.getRecruitmentRoundName(), objData.getCandidates() == null ? 0 : objData.getCandidates().size()));
            if (objData.getCandidates() != null && objData.getCandidates().size() > 0) {
                vSeparatorTitle.setVisibility(View.VISIBLE);
                // Only the preview subset goes into the adapter at first; setUpViewMore decides
                // whether to add the rest.
                mAdapterPreview.setNewData(objData.getListPreview());
                // thiết lập viewmore
                setUpViewMore();
            } else {
                // With no candidates, everything below the title is hidden; setUpExpand may still
                // show tvViewMore if the round is expanded and its view-more list is not empty.
                rvCandidate.setVisibility(View.GONE);
                vSeparatorTitle.setVisibility(View.GONE);
                tvViewMore.setVisibility(View.GONE);
            }
            // thiết lập hiển thị view.
            setUpExpand();
        } catch (Resources.NotFoundException e) {
            MISACommon.handleException(e);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * thiết lập trường hợp expand hoặc collapse của vòng tuyển dụng
     *
     */
    public void setUpExpand() {
        try {
            imvArrow.setBackground(context.getResources().getDrawable(R.drawable.ic_nav_down_large));
            // Expanded rows with an empty adapter keep the arrow at 0 degrees and hide the list,
            // so an expanded round with no candidates looks collapsed.
            if (item.getExpanded()) {
                if (mAdapterPreview.getItemCount() > 0) {
                    vSeparatorTitle.setVisibility(View.VISIBLE);
                    imvArrow.setRotation(180);
                    rvCandidate.setVisibility(View.VISIBLE);
                } else {
                    vSeparatorTitle.setVisibility(View.GONE);
                    rvCandidate.setVisibility(View.GONE);
                    imvArrow.setRotation(0);
                }
                // The view-more link depends only on whether getListViewMore has entries, not on
                // how many preview rows are shown.
                tvViewMore.setVisibility(item.getListViewMore().size() > 0 ? View.VISIBLE : View.GONE);
            } else {
                vSeparatorTitle.setVisibility(View.GONE);
                imvArrow.setRotation(0);
                tvViewMore.setVisibility(View.GONE);
                rvCandidate.setVisibility(View.GONE);
            }
        } catch (Resources.NotFoundException e) {
            MISACommon.handleException(e);
        }

    }

    /**
     * thiết lập viewmore
     */
    public void setUpViewMore() {
        try {
            // When view-more is on, the extra candidates are appended after the preview rows and
            // the link text changes to stand_for. Otherwise the adapter goes back to the preview
            // list and the link shows how many more can be viewed.
            if (item.getViewMore()) {
                tvViewMore.setText(context.getResources().getString(R.string.stand_for));
                mAdapterPreview.addAll(item.getListViewMore());
                // The change notice starts at adapter position 3 and covers getItemCanViewMore
                // rows, so it assumes the appended rows begin there.
                mAdapterPreview.notifyItemRangeChanged(3, item.getItemCanViewMore());
            } else {
                mAdapterPreview.setNewData(item.getListPreview());
                tvViewMore.setText(String.format(context.getResources().getString(R.string.recruitment_detail_view_more), item.getItemCanViewMore()));
            }
        } catch (Resources.NotFoundException e) {
            MISACommon.handleException(e);
        }
    }
}
