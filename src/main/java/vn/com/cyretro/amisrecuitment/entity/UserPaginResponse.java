package vn.com.cyretro.amisrecuitment.entity;

import java.util.List;

import vn.com.cyretro.amisrecuitment.entity.recruitment.CommentMentionEntity;

/**
 * Trang danh sách người dùng (để nhắc tên trong bình luận)
 */
public class UserPaginResponse {
    private List<CommentMentionEntity> PageData;

    public List<CommentMentionEntity> getPageData() {
        return PageData;
    }
}
