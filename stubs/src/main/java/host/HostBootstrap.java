// Stand-in host: Mixin's bootstrap entry for HostMixinService.
package host;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class HostBootstrap implements IMixinServiceBootstrap {
    @Override public String getName() { return "Host"; }
    @Override public String getServiceClassName() { return HostMixinService.class.getName(); }
    /**
     * Empty: nothing runs when Mixin calls bootstrap.
     */
    @Override public void bootstrap() {}
}
