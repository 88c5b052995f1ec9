package app.model;

/** One person of a title's cast: name, the character played and a profile image path. */
public class CastMember {
    private String name, character, profilePath;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCharacter() { return character; }
    public void setCharacter(String character) { this.character = character; }
    public String getProfilePath() { return profilePath; }
    public void setProfilePath(String profilePath) { this.profilePath = profilePath; }
}
