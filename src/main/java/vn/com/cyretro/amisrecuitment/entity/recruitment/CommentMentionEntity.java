/*
 * Holds a user's identity and contact fields, the recruitment and board IDs they are tied to, and
 * an int StartPosition/EndPosition pair, as a mutable bean. cloneObject builds a separate object
 * by reading each field through its getter and writing it through the matching setter. Every other
 * member is a plain getter or setter for a single field.
 */
package vn.com.cyretro.amisrecuitment.entity.recruitment;

public class CommentMentionEntity {
    private String Role;
    private int RecruitmentID;
    private int RecruitmentBoardID;
    /**
     * Is a primitive int that defaults to 0, and nothing here compares it with StartPosition.
     */
    private int EndPosition;
    private String UserID;
    private String ContactEmail;
    private String RoleID;
    private String TenantID;
    private String Email;
    private String AvatarColor;
    private String CreatedDate;
    private String ModifiedBy;
    private String ModifiedDate;
    private String FullName;
    private String Avatar;
    private String EditVersion;
    private String CreatedBy;
    /**
     * Like EndPosition, is an int that reads as 0 when never set.
     */
    private int StartPosition;

    /**
     * Clone object entity
     *
     * @param item entity to copy
     */
    public static CommentMentionEntity cloneObject(CommentMentionEntity item) {
        // item must be non-null, or the first getter call throws NullPointerException.
        // ContactEmail is copied along with the other fields.
        // Every field is a String or an int and Strings are immutable, so later
        // setter calls on either object never affect the other.
        CommentMentionEntity commentMentionEntity = new CommentMentionEntity();
        // Copies the positions first. The order of these setter calls has no effect, because each
        // writes a separate field.
        commentMentionEntity.setStartPosition(item.getStartPosition());
        commentMentionEntity.setEndPosition(item.getEndPosition());
        commentMentionEntity.setFullName(item.getFullName());
        commentMentionEntity.setUserID(item.getUserID());
        commentMentionEntity.setRecruitmentBoardID(item.getRecruitmentBoardID());
        commentMentionEntity.setEmail(item.getEmail());
        commentMentionEntity.setContactEmail(item.getContactEmail());
        commentMentionEntity.setAvatarColor(item.getAvatarColor());
        commentMentionEntity.setAvatar(item.getAvatar());
        // Copies both int IDs by value, so the clone's IDs equal the source's.
        commentMentionEntity.setRecruitmentID(item.getRecruitmentID());
        commentMentionEntity.setRoleID(item.getRoleID());
        commentMentionEntity.setRole(item.getRole());
        commentMentionEntity.setTenantID(item.getTenantID());
        // Copies the created, modified and version fields too, so the clone reports the same
        // values as the source, not new ones.
        commentMentionEntity.setCreatedDate(item.getCreatedDate());
        commentMentionEntity.setCreatedBy(item.getCreatedBy());
        commentMentionEntity.setModifiedDate(item.getModifiedDate());
        commentMentionEntity.setModifiedBy(item.getModifiedBy());
        commentMentionEntity.setEditVersion(item.getEditVersion());
        // Returns a new instance that is never item itself, so comparing source and clone with ==
        // gives false.
        return commentMentionEntity;
    }

    public String getAvatar() {
        return Avatar;
    }

    public String getAvatarColor() {
        return AvatarColor;
    }

    public String getContactEmail() {
        return ContactEmail;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getEditVersion() {
        return EditVersion;
    }

    public String getEmail() {
        return Email;
    }

    public int getEndPosition() {
        return EndPosition;
    }

    public String getFullName() {
        return FullName;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public int getRecruitmentBoardID() {
        return RecruitmentBoardID;
    }

    public int getRecruitmentID() {
        return RecruitmentID;
    }

    public String getRole() {
        return Role;
    }

    public String getRoleID() {
        return RoleID;
    }

    public int getStartPosition() {
        return StartPosition;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getUserID() {
        return UserID;
    }

    /**
     * The parameter has the same name as the field, so this. is required. Without it the parameter
     * would be assigned to itself and the field would stay unchanged. The same holds for every
     * setter below.
     */
    public void setAvatar(String Avatar) {
        this.Avatar = Avatar;
    }

    public void setAvatarColor(String AvatarColor) {
        this.AvatarColor = AvatarColor;
    }

    public void setContactEmail(String ContactEmail) {
        this.ContactEmail = ContactEmail;
    }

    public void setCreatedBy(String CreatedBy) {
        this.CreatedBy = CreatedBy;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public void setEditVersion(String EditVersion) {
        this.EditVersion = EditVersion;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    /**
     * Accepts any int, including a negative value, with no check against StartPosition.
     */
    public void setEndPosition(int EndPosition) {
        this.EndPosition = EndPosition;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public void setModifiedBy(String ModifiedBy) {
        this.ModifiedBy = ModifiedBy;
    }

    public void setModifiedDate(String ModifiedDate) {
        this.ModifiedDate = ModifiedDate;
    }

    public void setRecruitmentBoardID(int RecruitmentBoardID) {
        this.RecruitmentBoardID = RecruitmentBoardID;
    }

    public void setRecruitmentID(int RecruitmentID) {
        this.RecruitmentID = RecruitmentID;
    }

    public void setRole(String Role) {
        this.Role = Role;
    }

    public void setRoleID(String RoleID) {
        this.RoleID = RoleID;
    }

    /**
     * Takes any int, and no ordering relative to EndPosition is enforced.
     */
    public void setStartPosition(int StartPosition) {
        this.StartPosition = StartPosition;
    }

    /**
     * Stores the value as given, so a null here stays null in any object built by cloneObject.
     */
    public void setTenantID(String TenantID) {
        this.TenantID = TenantID;
    }

    public void setUserID(String UserID) {
        this.UserID = UserID;
    }
}
