package sdk.ads.display;

import codec.StringDecoder;

import forMet.aiArmySinging.juniDom.SdkBridge;
import forMet.eaAccuracyPleasant.util.log.LogUtil;

import app.ads.banner.AdLoader;

public class StageSelector {

	private static final String TAG = StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 26);

	/**
	 * Iterates over all modules, scores each one against the given stages, and triggers the
	 * handler with the highest-scoring module (at least one stage score must be > 0).
	 *
	 * @param stages   one or more scoring stages to evaluate per module
	 * @param debugCtx key passed to regRoomPr together with the collected stage info
	 * @return {@code true} if a winner was found and its handler was invoked;
	 *         {@code false} if no module qualified
	 */
	@SuppressWarnings("unchecked")
	public static boolean selectBest(StageEntry[] stages, String debugCtx) {
		LogUtil.logWarn(TAG, StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 26));

		AdLoader best = null;
		StageEntry bestStage = null;
		double bestAggregateScore = -1;
		double score = -1;

		String finalistInfo = "";

		for(AdLoader module: suPaletteLine.modules.values()){
			if(module==null) continue;
			if(!module.isReady4()) continue;

			// score this module against every stage
			for (StageEntry stage : stages) {
				score = stage.mapper.apply(module).score();
				double weight = stage.mapper.apply(module).weight();

				LogUtil.logWarn(TAG, StringDecoder.decodeLeading((byte) 26, new byte[]{}, new byte[]{}) + module.getAdKey() + " " + stage.label + StringDecoder.decodeSeeded(new byte[]{}, (byte) 26, new byte[]{}) + score);

				if(score<0) continue;

				finalistInfo += 	module.getAdKey()
						+ StringDecoder.decodeLeading((byte) 26, new byte[]{}, new byte[]{}) + stage.label
						+ StringDecoder.decodeLeading((byte) 26, new byte[]{}, new byte[]{}) + weight
						+ StringDecoder.decodeLeading((byte) 26, new byte[]{}, new byte[]{});

				if(score>bestAggregateScore&&score>0){
					bestAggregateScore=score;
					best = module;
					bestStage = stage;
				}
			}
		}

		SdkBridge.recordEntry(debugCtx, finalistInfo);
		if(best!=null && bestStage!=null){
			LogUtil.logWarn(TAG, StringDecoder.decodeLeading((byte) 26, new byte[]{}, new byte[]{}) + bestAggregateScore + StringDecoder.decodeTrailing(new byte[]{}, new byte[]{}, (byte) 26) + best.getAdKey() + " " + bestStage.label);
			double weight = bestStage.mapper.apply(best).weight();
			SdkBridge.recordEntry(debugCtx + StringDecoder.decodeLeading((byte) 26, new byte[]{}, new byte[]{}), best.getAdKey() + StringDecoder.decodeLeading((byte) 26, new byte[]{}, new byte[]{}) + bestStage.label + StringDecoder.decodeLeading((byte) 26, new byte[]{}, new byte[]{}) + weight);
			bestStage.handler.accept(best);

			return true;
		}
		return false;
	}

}
