/*
 * Starts the host and requires exact lines in Host.report: the firearrows mod, its main and client
 * entrypoints, and the mixin applied to net/minecraft/class_1665.
 */
package app.bundle;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import host.Host;

import org.junit.jupiter.api.Test;

/** The host's start loads the mod, applies its mixin and runs both entrypoints. */
class StartTest {
    @Test
    void startLoadsModMixinAndEntrypoints() {
        Host.start();
        // contains matches whole lines, so spacing and wording must be exact, and report::toString
        // prints the full report when a check fails.
        List<String> report = Host.report();
        assertTrue(report.contains("mod firearrows (provides spritearrows)"), report::toString);
        assertTrue(report.contains("entrypoint main app.bundle.component.beta.FireArrows (firearrows)"), report::toString);
        assertTrue(report.contains("entrypoint client app.bundle.component.gamma.fabric.SpriteArrowsFabricEntrypoint (firearrows)"), report::toString);
        assertTrue(report.contains("mixin app.bundle.component.beta.mixin.AbstractArrowMixin -> net/minecraft/class_1665"), report::toString);
    }
}
