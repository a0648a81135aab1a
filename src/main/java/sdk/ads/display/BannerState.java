package sdk.ads.display;

// The banner controller under the name its callers use.
class BannerState extends BannerController {
}
