package app.bundle.platform.services;

/**
 * Lets shared code ask the running platform its name and which mod ids are loaded.
 */
public interface IPlatformHelper {

    /**
     * Gets the platform name.
     *
     * @return the platform name
     */
    String getPlatformName();

    /**
     * Checks if a mod with the given id is loaded.
     *
     * @param modId the mod to check if it is loaded.
     * @return if the mod is loaded.
     */
    boolean isModLoaded(String modId);

}
