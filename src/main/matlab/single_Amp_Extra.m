function [amp, phase] = single_Amp_Extra(x, fs, f)
% SINGLE_AMP_EXTRA Amplitude and phase (radians) of the frequency f (Hz) in the
% signal x sampled at fs (Hz), by a least-squares fit of
% x = amp*sin(2*pi*f*t + phase) + offset. Inputs given as text are read as numbers.
if ischar(x), x = str2num(x); end
if ischar(fs), fs = str2num(fs); end
if ischar(f), f = str2num(f); end
t = (0:numel(x)-1)' / fs;
c = [sin(2*pi*f*t), cos(2*pi*f*t), ones(size(t))] \ x(:);
amp = hypot(c(1), c(2));
phase = atan2(c(2), c(1));
end
